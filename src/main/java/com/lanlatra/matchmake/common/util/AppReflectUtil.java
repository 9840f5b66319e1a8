package com.lanlatra.matchmake.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads a named property of an object: through its getter (getName for "name", isX for booleans),
 * else the field itself. The value is given as text; a missing property gives "".
 */
public class AppReflectUtil {

    public static String invokeFieldGetMethod(Object object, String fieldName) {
        if (object == null || fieldName == null || fieldName.length() == 0) {
            return "";
        }
        String suffix = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method method = object.getClass().getMethod(prefix + suffix);
                Object value = method.invoke(object);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                return "";
            }
        }
        Class<?> type = object.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
