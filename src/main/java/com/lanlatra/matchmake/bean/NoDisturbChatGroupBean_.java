/*
 * Describes the NoDisturbChatGroupBean entity to the ObjectBox store: its names, entity id 5,
 * three properties, id access and cursor creation. The static __INSTANCE is the owner passed to
 * each Property, and NoDisturbChatGroupBeanCursor copies property ids from these constants. The
 * EntityInfo methods only return the shared static fields, so repeated calls give the same
 * objects. The nested id getter reads the object's public id field.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info for {@link NoDisturbChatGroupBean}: property definitions, cursor factory and id getter.
 */
@SuppressWarnings("unused")
public final class NoDisturbChatGroupBean_ implements EntityInfo<NoDisturbChatGroupBean> {

    public static final String __ENTITY_NAME = "NoDisturbChatGroupBean";

    public static final String __DB_NAME = "NoDisturbChatGroupBean";

    /**
     * Entity id inside the store model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 5;

    public static final Class<NoDisturbChatGroupBean> __ENTITY_CLASS = NoDisturbChatGroupBean.class;

    public static final CursorFactory<NoDisturbChatGroupBean> __CURSOR_FACTORY = new NoDisturbChatGroupBeanCursor.Factory();

    static final NoDisturbChatGroupBeanIdGetter __ID_GETTER = new NoDisturbChatGroupBeanIdGetter();

    /**
     * Declared before the Property fields so that it is already built when they are created;
     * static initialisers run in source order, and moving it down would pass null.
     */
    public final static NoDisturbChatGroupBean_ __INSTANCE = new NoDisturbChatGroupBean_();

    /**
     * Arguments: ordinal 0, model id 1, long type, name "id", true marking the id property, and
     * database name "id".
     */
    public final static Property<NoDisturbChatGroupBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals 0, 1 and 2 map to model ids 1, 2 and 3; the cursor uses these model ids, not the
     * ordinals, when writing.
     */
    public final static Property<NoDisturbChatGroupBean> groupId = new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    public final static Property<NoDisturbChatGroupBean> groupHuanxinId = new Property<>(__INSTANCE, 2, 3, String.class, "groupHuanxinId");
    
    /**
     * Kept in ordinal order, so index 1 is groupId and index 2 is groupHuanxinId.
     */
    public final static Property<NoDisturbChatGroupBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            groupId,
            groupHuanxinId
    };
    
    /**
     * Points to the same object as id, so comparing the two by reference gives true.
     */
    public final static Property<NoDisturbChatGroupBean> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public NoDisturbChatGroupBean_() {
    }

    @Override
    public Class<NoDisturbChatGroupBean> getEntityClass() {
        return __ENTITY_CLASS;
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
    public Property<NoDisturbChatGroupBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoDisturbChatGroupBean> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<NoDisturbChatGroupBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoDisturbChatGroupBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class NoDisturbChatGroupBeanIdGetter implements IdGetter<NoDisturbChatGroupBean> {
        @Override
        public long getId(NoDisturbChatGroupBean object) {
            // Reads the public field directly, so a null argument throws NullPointerException.
            return object.id;
        }
    }

}
