// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the model and the entities, and opens the store in the app's files directory
 * (files/objectbox/objectbox), or in objectbox/objectbox under the working directory when no
 * context was given.
 */
public class BoxStoreBuilder {
    private final byte[] model;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private Context context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        File base = context != null ? new File(context.getFilesDir(), "objectbox") : new File("objectbox");
        return new BoxStore(new File(base, "objectbox"), model, entities);
    }
}
