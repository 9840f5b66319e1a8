// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The objects of one entity class, kept by id. Each put runs the entity's generated cursor, which
 * hands over the property values; the records live in memory and are written to one JSON file
 * (the last id handed out and each record's values by property id) after every change, so they
 * survive a restart. Reading builds the object with its no-argument constructor and sets each
 * field named by a property.
 */
public class Box<T> {
    private static final AtomicLong CURSOR_HANDLES = new AtomicLong();

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final File file;
    private final TreeMap<Long, JsonObject> records = new TreeMap<>();
    private final Map<String, Field> fields = new HashMap<>();
    private final Map<Property<T>, PropertyConverter<Object, Object>> converters = new HashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo, File file) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.file = file;
        load();
    }

    public synchronized long put(T entity) {
        long id = putOne(entity);
        save();
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (T entity : entities) {
            putOne(entity);
        }
        save();
    }

    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : records.entrySet()) {
            list.add(read(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public synchronized void remove(T entity) {
        if (records.remove(entityInfo.getIdGetter().getId(entity)) != null) {
            save();
        }
    }

    public synchronized void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        boolean changed = false;
        for (T entity : entities) {
            changed |= records.remove(entityInfo.getIdGetter().getId(entity)) != null;
        }
        if (changed) {
            save();
        }
    }

    /**
     * Removes every object; ids already handed out are not handed out again.
     */
    public synchronized void removeAll() {
        records.clear();
        save();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * The objects, by id, whose string property i equals values.get(i) for every i (null equals
     * a property that was stored as null).
     */
    @Internal
    public synchronized List<T> findEqual(List<Property<T>> properties, List<String> values) {
        List<T> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : records.entrySet()) {
            if (matches(entry.getValue(), properties, values)) {
                list.add(read(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    /**
     * Removes what findEqual would find and returns how many were removed.
     */
    @Internal
    public synchronized long removeEqual(List<Property<T>> properties, List<String> values) {
        long count = 0;
        for (Iterator<JsonObject> it = records.values().iterator(); it.hasNext(); ) {
            if (matches(it.next(), properties, values)) {
                it.remove();
                count++;
            }
        }
        if (count > 0) {
            save();
        }
        return count;
    }

    /**
     * Called by the completing collect call of a put: files the record under keyId, or under a
     * new id when keyId is 0, and returns the id used.
     */
    synchronized long store(long keyId, JsonObject record) {
        long id = keyId != 0 ? keyId : lastId + 1;
        lastId = Math.max(lastId, id);
        records.put(id, record);
        return id;
    }

    private long putOne(T entity) {
        Cursor<T> cursor = entityInfo.getCursorFactory()
                .createCursor(new Transaction(store), CURSOR_HANDLES.incrementAndGet(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    private static boolean matches(JsonObject record, List<? extends Property<?>> properties, List<String> values) {
        for (int i = 0; i < properties.size(); i++) {
            JsonElement element = record.get(String.valueOf(properties.get(i).id));
            String stored = element == null || element.isJsonNull() ? null : element.getAsString();
            if (!Objects.equals(stored, values.get(i))) {
                return false;
            }
        }
        return true;
    }

    private T read(long id, JsonObject record) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id)
                        : value(property.type, record.get(String.valueOf(property.id)));
                if (property.converterClass != null) {
                    value = converter(property).convertToEntityProperty(value);
                }
                set(entity, field(property.name), value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    private static Object value(Class<?> type, JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return element.getAsString();
        }
        if (type == byte[].class) {
            return Base64.getDecoder().decode(element.getAsString());
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return element.getAsDouble();
        }
        return element.getAsLong();
    }

    private static void set(Object entity, Field field, Object value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = number.intValue();
            } else if (type == long.class || type == Long.class) {
                value = number.longValue();
            } else if (type == boolean.class || type == Boolean.class) {
                value = number.longValue() != 0;
            } else if (type == short.class || type == Short.class) {
                value = number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = number.byteValue();
            } else if (type == char.class || type == Character.class) {
                value = (char) number.intValue();
            } else if (type == float.class || type == Float.class) {
                value = number.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = number.doubleValue();
            } else if (type == java.util.Date.class) {
                value = new java.util.Date(number.longValue());
            }
        }
        if (value == null && type.isPrimitive()) {
            return;
        }
        field.set(entity, value);
    }

    private Field field(String name) throws NoSuchFieldException {
        Field field = fields.get(name);
        if (field == null) {
            for (Class<?> c = entityInfo.getEntityClass(); c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(entityInfo.getEntityName() + "." + name);
            }
            field.setAccessible(true);
            fields.put(name, field);
        }
        return field;
    }

    @SuppressWarnings("unchecked")
    private PropertyConverter<Object, Object> converter(Property<T> property) throws ReflectiveOperationException {
        PropertyConverter<Object, Object> converter = converters.get(property);
        if (converter == null) {
            Constructor<?> constructor = property.converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            converter = (PropertyConverter<Object, Object>) constructor.newInstance();
            converters.put(property, converter);
        }
        return converter;
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            lastId = data.get("lastId").getAsLong();
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("records").entrySet()) {
                records.put(Long.parseLong(entry.getKey()), entry.getValue().getAsJsonObject());
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    private void save() {
        JsonObject data = new JsonObject();
        data.addProperty("lastId", lastId);
        JsonObject all = new JsonObject();
        for (Map.Entry<Long, JsonObject> entry : records.entrySet()) {
            all.add(String.valueOf(entry.getKey()), entry.getValue());
        }
        data.add("records", all);
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            writer.write(data.toString());
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new RuntimeException("Cannot write " + file);
        }
    }
}
