/*
 * Writes HobbyListBean objects into the ObjectBox store. The nested Factory builds a cursor for a
 * transaction. put sends the fields to the native cursor in two collect calls: the first opens the
 * put, and the second completes it and returns the object's key. That key lives in the long field
 * ids, separate from the String property id.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HobbyListBeanCursor extends Cursor<HobbyListBean> {
    static final class Factory implements CursorFactory<HobbyListBean> {
        @Override
        public Cursor<HobbyListBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HobbyListBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final HobbyListBean_.HobbyListBeanIdGetter ID_GETTER = HobbyListBean_.__ID_GETTER;

    private final static int __ID_id = HobbyListBean_.id.id;
    private final static int __ID_hobbyName = HobbyListBean_.hobbyName.id;
    private final static int __ID_sort = HobbyListBean_.sort.id;
    private final static int __ID_type = HobbyListBean_.type.id;
    private final static int __ID_typeName = HobbyListBean_.typeName.id;

    public HobbyListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HobbyListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HobbyListBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HobbyListBean entity) {
        String id = entity.getId();
        // A null String is sent with property id 0, which tells the collect call to skip that
        // slot, so null fields are left out of the stored object.
        int __id = id != null ? __ID_id : 0;
        String hobbyName = entity.getHobbyName();
        int __id2 = hobbyName != null ? __ID_hobbyName : 0;
        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String typeName = entity.getTypeName();
        int __id6 = typeName != null ? __ID_typeName : 0;

        // Collect 4 String properties in a single call
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id2, hobbyName,
                __id5, type, __id6, typeName);

        // Collect the int property and complete the put
        long id1 =
                collect004000(cursor, entity.ids, PUT_FLAG_COMPLETE,
                        __ID_sort, entity.getSort(),
                        0, 0, 0, 0, 0, 0);
        // Writing the returned key back gives a new object (ids 0) its assigned key, so a second
        // put of the same object updates it instead of inserting it again.
        entity.ids = id1;
        return id1;
    }
}
