/*
 * Describes the Config entity to ObjectBox: its seven properties, its names and entity id, its key
 * getter and its cursor factory. ConfigCursor reads the id of each Property declared here when
 * writing, so these ids and the fields that cursor sends must stay in step.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Config_ implements EntityInfo<Config> {
    
    // Must be initialized before the properties, which reference it
    public final static Config_ __INSTANCE = new Config_();
    
    /**
     * The arguments are owner, position in __ALL_PROPERTIES, property id, Java type and field
     * name. The trailing true and name mark ids as the long key.
     */
    public static final io.objectbox.Property<Config> ids =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "ids", true, "ids");
    
    /**
     * This is a plain string property named id, separate from the key; lookups by key must use
     * ids, not this property.
     */
    public static final io.objectbox.Property<Config> id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");
    
    public static final io.objectbox.Property<Config> commonName =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "commonName");
    
    public static final io.objectbox.Property<Config> commonUrl =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "commonUrl");
    
    /**
     * type is stored as an int and isUse as a boolean; ConfigCursor sends isUse as 1 or 0 and type
     * as its raw int.
     */
    public static final io.objectbox.Property<Config> type =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "type");
    
    public static final io.objectbox.Property<Config> create_time =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "create_time");
    
    public static final io.objectbox.Property<Config> isUse =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "isUse");
    
    public static final io.objectbox.Property<Config>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            ids,
            id,
            commonName,
            commonUrl,
            type,
            create_time,
            isUse
    };
    
    public static final io.objectbox.Property<Config> __ID_PROPERTY = ids;
    
    public final static Class<Config> __ENTITY_CLASS = Config.class;
    
    public static final String __DB_NAME = "Config";
    
    /**
     * This value matches the 2 that getEntityId returns, so the two must change together.
     */
    public static final int __ENTITY_ID = 2;
    
    /**
     * Returns entity.ids, the same field that ConfigCursor.put assigns from the store's result.
     */
    static final class ConfigIdGetter implements io.objectbox.internal.IdGetter<Config> {
        @Override
        public long getId(Config entity) {
            return entity.ids;
        }
    }
    
    public static final String __ENTITY_NAME = "Config";
    
    public final static io.objectbox.internal.CursorFactory<Config> __CURSOR_FACTORY = new ConfigCursor.Factory();
    
    /**
     * ConfigCursor copies this instance into its own ID_GETTER, so both paths share one getter.
     */
    static final ConfigIdGetter __ID_GETTER = new ConfigIdGetter();
    
    @Override
    public Class<Config> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public int getEntityId() {
        return 2;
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
    public IdGetter<Config> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public CursorFactory<Config> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public Property<Config>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<Config> getIdProperty() {
        return __ID_PROPERTY;
    }
}
