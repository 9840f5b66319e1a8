/*
 * Describes the BaseInfro entity to ObjectBox: one Property per stored field, the entity's numeric
 * and database names, how to read its key, and which factory makes its cursors. The Property
 * objects are static and shared. BaseInfroCursor reads their id fields, so changing a property id
 * here changes what the cursor writes.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BaseInfro_ implements EntityInfo<BaseInfro> {
    
    // Must be initialized before the properties, which reference it
    public final static BaseInfro_ __INSTANCE = new BaseInfro_();
    
    /**
     * The arguments are owner, position in __ALL_PROPERTIES, property id, Java type and field
     * name. The trailing true and name mark ids as the long key property.
     */
    public static final io.objectbox.Property<BaseInfro> ids =
            new io.objectbox.Property<>(__INSTANCE, 0, 8, long.class, "ids", true, "ids");
    
    public static final io.objectbox.Property<BaseInfro> name =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");
    
    public static final io.objectbox.Property<BaseInfro> type =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "type");
    
    public static final io.objectbox.Property<BaseInfro> code =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "code");
    
    public static final io.objectbox.Property<BaseInfro> parentCode =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "parentCode");
    
    public static final io.objectbox.Property<BaseInfro> isChecked =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isChecked");
    
    public static final io.objectbox.Property<BaseInfro> description =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "description");
    
    /**
     * The order follows each property's second constructor argument, 0 through 6. getAllProperties
     * returns this same array instance every time.
     */
    public static final io.objectbox.Property<BaseInfro>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            ids,
            name,
            type,
            code,
            parentCode,
            isChecked,
            description
    };
    
    public static final io.objectbox.Property<BaseInfro> __ID_PROPERTY = ids;
    
    public final static Class<BaseInfro> __ENTITY_CLASS = BaseInfro.class;
    
    public static final String __DB_NAME = "BaseInfro";
    
    /**
     * This value must match what getEntityId returns, so the two have to change together.
     */
    public static final int __ENTITY_ID = 3;
    
    /**
     * Reads the key straight from the entity's ids field, which BaseInfroCursor.put writes back
     * after storing.
     */
    static final class BaseInfroIdGetter implements io.objectbox.internal.IdGetter<BaseInfro> {
        @Override
        public long getId(BaseInfro entity) {
            return entity.ids;
        }
    }
    
    public static final String __ENTITY_NAME = "BaseInfro";
    
    public final static io.objectbox.internal.CursorFactory<BaseInfro> __CURSOR_FACTORY = new BaseInfroCursor.Factory();
    
    /**
     * Shared with every BaseInfroCursor through its ID_GETTER field, so getId on a cursor and
     * getIdGetter here read the key the same way.
     */
    static final BaseInfroIdGetter __ID_GETTER = new BaseInfroIdGetter();
    
    @Override
    public Class<BaseInfro> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public int getEntityId() {
        return 3;
    }
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public IdGetter<BaseInfro> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public CursorFactory<BaseInfro> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public Property<BaseInfro>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<BaseInfro> getIdProperty() {
        return __ID_PROPERTY;
    }
}
