// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the long field that is the box key. With assignable, a put keeps a nonzero value the
 * object carries; 0 always makes the box pick a new key.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
