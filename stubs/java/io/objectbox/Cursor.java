// Stands in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only.
package io.objectbox;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated cursors. Their put hands the entity's values to the static collect calls,
 * each value tagged with its property id (0 skips the slot); the call flagged PUT_FLAG_COMPLETE
 * files the collected record in the box under its key, assigning a new key when it is 0, and
 * returns the key, which put writes back into the entity's id field.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private JsonObject pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    void close() {
        OPEN.remove(cursor);
    }

    protected static long collect400000(long cursor, long keyId, int flags,
                                        int id1, String value1, int id2, String value2,
                                        int id3, String value3, int id4, String value4) {
        JsonObject record = start(cursor, flags);
        add(record, id1, value1);
        add(record, id2, value2);
        add(record, id3, value3);
        add(record, id4, value4);
        return finish(cursor, keyId, flags);
    }

    protected static long collect004000(long cursor, long keyId, int flags,
                                        int id1, long value1, int id2, long value2,
                                        int id3, long value3, int id4, long value4) {
        JsonObject record = start(cursor, flags);
        add(record, id1, value1);
        add(record, id2, value2);
        add(record, id3, value3);
        add(record, id4, value4);
        return finish(cursor, keyId, flags);
    }

    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        JsonObject record = start(cursor, flags);
        add(record, idStr1, valueStr1);
        add(record, idStr2, valueStr2);
        add(record, idStr3, valueStr3);
        add(record, idBytes, valueBytes != null ? Base64.getEncoder().encodeToString(valueBytes) : null);
        add(record, idLong1, valueLong1);
        add(record, idLong2, valueLong2);
        add(record, idLong3, valueLong3);
        add(record, idInt1, valueInt1);
        add(record, idInt2, valueInt2);
        add(record, idInt3, valueInt3);
        add(record, idFloat, valueFloat);
        add(record, idDouble, valueDouble);
        return finish(cursor, keyId, flags);
    }

    private static JsonObject start(long handle, int flags) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor " + handle + " is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0 || c.pending == null) {
            c.pending = new JsonObject();
        }
        return c.pending;
    }

    private static void add(JsonObject record, int propertyId, String value) {
        if (propertyId != 0 && value != null) {
            record.addProperty(String.valueOf(propertyId), value);
        }
    }

    private static void add(JsonObject record, int propertyId, Number value) {
        if (propertyId != 0) {
            record.addProperty(String.valueOf(propertyId), value);
        }
    }

    private static long finish(long handle, long keyId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Cursor<?> c = OPEN.get(handle);
        JsonObject record = c.pending;
        c.pending = null;
        return c.boxStore.boxFor(c.entityInfo.getEntityClass()).store(keyId, record);
    }
}
