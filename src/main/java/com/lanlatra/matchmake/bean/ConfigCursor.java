/*
 * Writes Config entities to an ObjectBox store, using property ids from Config_ and reading the
 * key through Config_'s id getter; Factory builds a cursor for a given transaction.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ConfigCursor extends Cursor<Config> {
    private final static Config_.ConfigIdGetter ID_GETTER = Config_.__ID_GETTER;
    
    /**
     * Despite its name, id is an ordinary string property; the store key is the long ids field.
     */
    private final static int __ID_id = Config_.id.id;
    private final static int __ID_commonName = Config_.commonName.id;
    private final static int __ID_commonUrl = Config_.commonUrl.id;
    private final static int __ID_type = Config_.type.id;
    private final static int __ID_create_time = Config_.create_time.id;
    private final static int __ID_isUse = Config_.isUse.id;
    
    
    public ConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Config_.__INSTANCE, boxStore);
    }
    
    @Override
    public final long getId(Config entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public final long put(Config entity) {
        String id = entity.getId();
        // A null string is sent with property id 0, so that slot writes nothing.
        int __id1 = id != null ? __ID_id : 0;
        String commonName = entity.getCommonName();
        int __id2 = commonName != null ? __ID_commonName : 0;
        String commonUrl = entity.getCommonUrl();
        int __id3 = commonUrl != null ? __ID_commonUrl : 0;
        String create_time = entity.getCreate_time();
        int __id6 = create_time != null ? __ID_create_time : 0;
        
        // The first call sends the four strings with PUT_FLAG_FIRST. The second sends type, which
        // as an int is always written, and isUse as 1 or 0. It then completes the put and stores
        // the returned key in entity.ids before returning it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id, __id2, commonName, __id3, commonUrl, __id6, create_time);
        return entity.ids = collect004000(cursor, entity.ids, PUT_FLAG_COMPLETE, __ID_type, entity.getType(), __ID_isUse, entity.isUse() ? 1 : 0, 0, 0, 0, 0);
    }
    
    static final class Factory implements CursorFactory<Config> {
        @Override
        public Cursor<Config> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ConfigCursor(tx, cursor, boxStore);
        }
    }
}
