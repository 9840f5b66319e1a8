/*
 * Writes NoDisturbChatGroupBean objects into the ObjectBox store. The store calls Factory with a
 * transaction and cursor handle to get a cursor. put reads the two string properties and passes
 * them to collect313311 with the object's current id. The id that call returns is written back
 * into the object and also returned.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link NoDisturbChatGroupBean}, where the actual {@link #put(Object)} is implemented.
 */
@SuppressWarnings("unused")
public final class NoDisturbChatGroupBeanCursor extends Cursor<NoDisturbChatGroupBean> {

    private static final NoDisturbChatGroupBean_.NoDisturbChatGroupBeanIdGetter ID_GETTER = NoDisturbChatGroupBean_.__ID_GETTER;


    /**
     * Property ids are copied from NoDisturbChatGroupBean_ when this class loads, so they always
     * match the entity info.
     */
    private final static int __ID_groupId = NoDisturbChatGroupBean_.groupId.id;
    private final static int __ID_groupHuanxinId = NoDisturbChatGroupBean_.groupHuanxinId.id;


    public NoDisturbChatGroupBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoDisturbChatGroupBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoDisturbChatGroupBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(NoDisturbChatGroupBean entity) {
        String groupId = entity.getGroupId();
        // A null string is sent with property id 0, which marks the slot as unused; for example, a
        // null groupId gives __id1 = 0 and a null value.
        int __id1 = groupId != null ? __ID_groupId : 0;
        String groupHuanxinId = entity.getGroupHuanxinId();
        int __id2 = groupHuanxinId != null ? __ID_groupHuanxinId : 0;

        // Only the first two string slots are filled; every later slot gets id 0 with a null or
        // zero value.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, groupId, __id2, groupHuanxinId, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Storing the returned id on the object means a later put of the same object carries that
        // id rather than the old one.
        entity.id =__assignedId;
        return __assignedId;
    }


    static final class Factory implements CursorFactory<NoDisturbChatGroupBean> {
        @Override
        public Cursor<NoDisturbChatGroupBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            // Makes a new cursor for each handle and does not cache it.
            return new NoDisturbChatGroupBeanCursor(tx, cursorHandle, boxStore);
        }
    }
}
