// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.List;

/**
 * A built query; each call runs it against the box's current content.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<Property<T>> properties;
    private final List<String> values;

    Query(Box<T> box, List<Property<T>> properties, List<String> values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    /**
     * The matching objects in id order.
     */
    public List<T> find() {
        return box.findEqual(properties, values);
    }

    /**
     * Removes the matching objects and returns how many there were.
     */
    public long remove() {
        return box.removeEqual(properties, values);
    }
}
