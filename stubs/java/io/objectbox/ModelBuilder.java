// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Writes the schema (entities and properties with their ids, uids, types and flags, and the last
 * ids handed out) as UTF-8 JSON; the store keeps it beside its data files.
 */
public class ModelBuilder {
    private final JsonObject model = new JsonObject();
    private final JsonArray entities = new JsonArray();

    public ModelBuilder() {
        model.add("entities", entities);
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        model.add("lastEntityId", idUid(id, uid));
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.add("lastIndexId", idUid(id, uid));
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.add("lastRelationId", idUid(id, uid));
        return this;
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonArray idUid(int id, long uid) {
        JsonArray array = new JsonArray();
        array.add(id);
        array.add(uid);
        return array;
    }

    public class EntityBuilder {
        private final JsonObject entity = new JsonObject();
        private final JsonArray properties = new JsonArray();

        EntityBuilder(String name) {
            entity.addProperty("name", name);
            entity.add("properties", properties);
        }

        public EntityBuilder id(int id, long uid) {
            entity.add("id", idUid(id, uid));
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.add("lastPropertyId", idUid(id, uid));
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.addProperty("flags", flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            JsonObject property = new JsonObject();
            property.addProperty("name", name);
            property.addProperty("type", type);
            properties.add(property);
            return new PropertyBuilder(property);
        }

        public ModelBuilder entityDone() {
            entities.add(entity);
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        private final JsonObject property;

        PropertyBuilder(JsonObject property) {
            this.property = property;
        }

        public PropertyBuilder id(int id, long uid) {
            property.add("id", idUid(id, uid));
            return this;
        }

        public PropertyBuilder flags(int flags) {
            property.addProperty("flags", flags);
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            property.add("indexId", idUid(id, uid));
            return this;
        }
    }
}
