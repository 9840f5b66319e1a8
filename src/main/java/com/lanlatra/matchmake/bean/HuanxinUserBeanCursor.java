/*
 * Writes HuanxinUserBean objects into the ObjectBox store. The entity has only four String
 * properties, so put fits them into one collect call flagged both first and complete. That call
 * passes the object's current id as the key, and the returned key is stored back into that field.
 * getId reads the same field through HuanxinUserBean_'s id getter.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HuanxinUserBeanCursor extends Cursor<HuanxinUserBean> {
    static final class Factory implements CursorFactory<HuanxinUserBean> {
        @Override
        public Cursor<HuanxinUserBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HuanxinUserBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final HuanxinUserBean_.HuanxinUserBeanIdGetter ID_GETTER = HuanxinUserBean_.__ID_GETTER;

    private final static int __ID_huanxinId = HuanxinUserBean_.huanxinId.id;
    private final static int __ID_nickname = HuanxinUserBean_.nickname.id;
    private final static int __ID_portraitShowStatus = HuanxinUserBean_.portraitShowStatus.id;
    private final static int __ID_portraitUrl = HuanxinUserBean_.portraitUrl.id;

    public HuanxinUserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HuanxinUserBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HuanxinUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HuanxinUserBean entity) {
        String huanxinId = entity.getHuanxinId();
        // A null String gets property id 0, so that slot is skipped and the property is not
        // written.
        int __id = huanxinId != null ? __ID_huanxinId : 0;
        String nickname = entity.getNickname();
        int __id2 = nickname != null ? __ID_nickname : 0;
        String portraitShowStatus = entity.getPortraitShowStatus();
        int __id3 = portraitShowStatus != null ? __ID_portraitShowStatus : 0;
        String portraitUrl = entity.getPortraitUrl();
        int __id4 = portraitUrl != null ? __ID_portraitUrl : 0;

        // Collect 4 String properties in a single call
        long id = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id, huanxinId, __id2, nickname,
                __id3, portraitShowStatus, __id4, portraitUrl);
        // After this, an object put for the first time carries its new key, and putting it again
        // updates the stored object.
        entity.id = id;
        return id;
    }
}
