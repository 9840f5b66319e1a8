// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox.converter;

/**
 * Turns a field of a custom type P into a value the store keeps (D) and back.
 */
public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
