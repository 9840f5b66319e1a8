/*
 * Writes HotTopicBean objects into the ObjectBox store. put reads the six fields through getters
 * and sends them in two collect calls. The first call carries four Strings and opens the put. The
 * second carries the remaining String, content, and the boolean flag, completes the put with the
 * object's current key, and returns the stored key, which is written back into ids.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HotTopicBeanCursor extends Cursor<HotTopicBean> {
    static final class Factory implements CursorFactory<HotTopicBean> {
        @Override
        public Cursor<HotTopicBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HotTopicBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final HotTopicBean_.HotTopicBeanIdGetter ID_GETTER = HotTopicBean_.__ID_GETTER;

    private final static int __ID_sourceUrl = HotTopicBean_.sourceUrl.id;
    private final static int __ID_name = HotTopicBean_.name.id;
    private final static int __ID_id = HotTopicBean_.id.id;
    private final static int __ID_logoUrl = HotTopicBean_.logoUrl.id;
    private final static int __ID_content = HotTopicBean_.content.id;
    private final static int __ID_flag = HotTopicBean_.flag.id;

    public HotTopicBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HotTopicBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HotTopicBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HotTopicBean entity) {
        String sourceUrl = entity.getSourceUrl();
        // Each null String is paired with property id 0, so the native side skips that slot and
        // the property is not written.
        int __id = sourceUrl != null ? __ID_sourceUrl : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String id = entity.getId();
        int __id3 = id != null ? __ID_id : 0;
        String logoUrl = entity.getLogoUrl();
        int __id4 = logoUrl != null ? __ID_logoUrl : 0;

        // Collect 4 String properties in a single call
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, sourceUrl, __id2, name,
                __id3, id, __id4, logoUrl);

        String content = entity.getContent();
        int __id5 = content != null ? __ID_content : 0;

        // The boolean travels in a long slot, 1 for true and 0 for false; every other slot in the
        // second call has id 0 and is ignored.
        boolean flag = entity.isFlag();
        // Collect the remaining String and the boolean property and complete the put
        long id1 =
                collect313311(cursor, entity.ids, PUT_FLAG_COMPLETE,
                        __id5, content, 0, null, 0, null,
                        0, null, __ID_flag, flag ? 1L : 0L, 0, 0L,
                        0, 0L, 0, 0, 0, 0,
                        0, 0, 0, 0.0F, 0,
                        0.0);
        // Storing the returned key in ids lets a later put of the same object update it rather
        // than add a new one.
        entity.ids = id1;
        return id1;
    }
}
