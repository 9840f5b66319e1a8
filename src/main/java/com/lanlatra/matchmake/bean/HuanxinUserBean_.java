/*
 * Describes the HuanxinUserBean entity to the ObjectBox store: its names, numeric entity id, five
 * properties, how to read an object's id and how to open cursors for it. One shared __INSTANCE is
 * built when the class loads, and every Property constant points back to it. The EntityInfo
 * getters only hand out these static constants, so all callers share the same objects. The store
 * reads ids through the nested id getter and reaches rows through the cursor factory.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info for {@link HuanxinUserBean}: property definitions, cursor factory and id getter.
 */
@SuppressWarnings("unused")
public final class HuanxinUserBean_ implements EntityInfo<HuanxinUserBean> {

    public static final String __ENTITY_NAME = "HuanxinUserBean";

    public static final String __DB_NAME = "HuanxinUserBean";

    /**
     * Identifies this entity type inside the store model, and is returned unchanged by
     * getEntityId.
     */
    public static final int __ENTITY_ID = 11;

    public static final Class<HuanxinUserBean> __ENTITY_CLASS = HuanxinUserBean.class;

    public static final CursorFactory<HuanxinUserBean> __CURSOR_FACTORY = new HuanxinUserBeanCursor.Factory();

    static final HuanxinUserBeanIdGetter __ID_GETTER = new HuanxinUserBeanIdGetter();

    /**
     * Must stay above the Property fields, because each Property constructor receives it and
     * static fields initialise in text order; placed lower, the properties would get null.
     */
    public final static HuanxinUserBean_ __INSTANCE = new HuanxinUserBean_();

    /**
     * Arguments are ordinal, model property id, Java type and name; for id, the extra true marks
     * it as the id property and the last argument gives its database name.
     */
    public final static Property<HuanxinUserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HuanxinUserBean> huanxinId = new Property<>(__INSTANCE, 1, 2, String.class, "huanxinId");

    public final static Property<HuanxinUserBean> nickname = new Property<>(__INSTANCE, 2, 3, String.class, "nickname");

    /**
     * Ordinal 3 carries model id 6, while portraitUrl at ordinal 4 carries id 5 and no property
     * has id 4, so model ids do not follow declaration order and are kept separate from ordinals.
     */
    public final static Property<HuanxinUserBean> portraitShowStatus = new Property<>(__INSTANCE, 3, 6, String.class, "portraitShowStatus");

    public final static Property<HuanxinUserBean> portraitUrl = new Property<>(__INSTANCE, 4, 5, String.class, "portraitUrl");
    
    /**
     * Listed in ordinal order 0 to 4, so an element's array index equals its ordinal.
     */
    public final static Property<HuanxinUserBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            huanxinId,
            nickname,
            portraitShowStatus,
            portraitUrl
    };
    
    public final static Property<HuanxinUserBean> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public HuanxinUserBean_() {
    }

    @Override
    public Class<HuanxinUserBean> getEntityClass() {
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
    public Property<HuanxinUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HuanxinUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<HuanxinUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HuanxinUserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class HuanxinUserBeanIdGetter implements IdGetter<HuanxinUserBean> {
        @Override
        public long getId(HuanxinUserBean object) {
            // Reads the public id field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }

}
