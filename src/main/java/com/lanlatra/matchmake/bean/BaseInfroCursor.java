/*
 * Writes BaseInfro entities to an ObjectBox store. Each field is mapped to the numeric property id
 * taken from BaseInfro_, and the entity's key is read through that class's id getter. Factory
 * builds a cursor for a given transaction, and put then streams the values in two native calls.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BaseInfroCursor extends Cursor<BaseInfro> {
    
    private final static BaseInfro_.BaseInfroIdGetter ID_GETTER = BaseInfro_.__ID_GETTER;
    
    /**
     * These ids are cached once per class, so put does not look up property metadata on every
     * write.
     */
    private final static int __ID_name = BaseInfro_.name.id;
    private final static int __ID_type = BaseInfro_.type.id;
    private final static int __ID_code = BaseInfro_.code.id;
    private final static int __ID_parentCode = BaseInfro_.parentCode.id;
    private final static int __ID_isChecked = BaseInfro_.isChecked.id;
    private final static int __ID_description = BaseInfro_.description.id;
    
    public BaseInfroCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BaseInfro_.__INSTANCE, boxStore);
    }
    
    @Override
    public final long getId(BaseInfro entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public final long put(BaseInfro entity) {
        String name = entity.getName();
        // A null string is paired with property id 0 instead of its real id, which marks the slot
        // as empty so no value is written for it.
        int __id1 = name != null ? __ID_name : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        String parentCode = entity.getParentCode();
        int __id4 = parentCode != null ? __ID_parentCode : 0;
        
        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;
        
        // The first call opens the put with four strings and key 0. The second passes the current
        // key, the description and isChecked as 1 or 0, finishes with PUT_FLAG_COMPLETE and
        // returns the stored key. That key is written back into entity.ids.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, type, __id3, code, __id4, parentCode);
        long id = entity.ids = collect313311(cursor, entity.ids, PUT_FLAG_COMPLETE, __id5, description, 0, null, 0, null, 0, null, __ID_isChecked,
                entity.isChecked() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        return id;
    }
    
    
    static final class Factory implements CursorFactory<BaseInfro> {
        @Override
        public Cursor<BaseInfro> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaseInfroCursor(tx, cursor, boxStore);
        }
    }
}
