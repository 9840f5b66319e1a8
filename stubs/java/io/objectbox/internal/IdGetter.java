// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox.internal;

/**
 * Reads the id of an entity object; 0 means the object has not been put yet.
 */
public interface IdGetter<T> {
    long getId(T object);
}
