// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The store: one Box for each registered entity class, each kept in a file of the store's
 * directory, beside model.json, the schema the files were written with.
 */
public class BoxStore {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory, byte[] model, Map<Class<?>, EntityInfo<?>> entities) {
        this.directory = directory;
        this.entities = entities;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new RuntimeException("Cannot create the store directory " + directory);
        }
        try (OutputStream out = new FileOutputStream(new File(directory, "model.json"))) {
            out.write(model);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write the model into " + directory, e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info, new File(directory, info.getDbName() + ".json"));
            boxes.put(entityClass, box);
        }
        return box;
    }
}
