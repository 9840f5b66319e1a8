/*
 * Describes the HobbyListBean entity to ObjectBox. Each Property pairs a field with its position
 * in the class order and its model property id, and __ALL_PROPERTIES lists them in that order. The
 * EntityInfo methods hand back the entity id, name, class, key property, id getter and cursor
 * factory. HobbyListBeanCursor reads the property ids from here and reads the key through the
 * nested id getter.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HobbyListBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HobbyListBean_ implements EntityInfo<HobbyListBean> {

// Constants for easy and safe access from Java
    public static final String __DB_NAME = "HobbyListBean";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "HobbyListBean";

    public final static Class<HobbyListBean> __ENTITY_CLASS = HobbyListBean.class;

    public static final CursorFactory<HobbyListBean> __CURSOR_FACTORY = new HobbyListBeanCursor.Factory();

    static final HobbyListBeanIdGetter __ID_GETTER = new HobbyListBeanIdGetter();

    /**
     * __INSTANCE must be created before the properties below because each Property constructor
     * receives it; static fields initialise top to bottom, so moving it lower would pass null.
     */
    public final static HobbyListBean_ __INSTANCE = new HobbyListBean_();

    /**
     * The extra true marks ids as the key property; its long value is what the id getter returns
     * and what the cursor overwrites after put.
     */
    public final static Property<HobbyListBean> ids =
            new Property<HobbyListBean>(__INSTANCE, 0, 1, long.class, "ids", true, "ids");

    public final static Property<HobbyListBean> id =
            new Property<HobbyListBean>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<HobbyListBean> hobbyName =
            new Property<HobbyListBean>(__INSTANCE, 2, 3, String.class, "hobbyName");

    /**
     * The first number is the position (3) and the second is the model id (5); they differ because
     * id 4 is not used by this entity, and the cursor sends 5 when writing sort.
     */
    public final static Property<HobbyListBean> sort =
            new Property<HobbyListBean>(__INSTANCE, 3, 5, int.class, "sort");

    public final static Property<HobbyListBean> type =
            new Property<HobbyListBean>(__INSTANCE, 4, 6, String.class, "type");

    public final static Property<HobbyListBean> typeName =
            new Property<HobbyListBean>(__INSTANCE, 5, 7, String.class, "typeName");
    public final static Property<HobbyListBean>[] __ALL_PROPERTIES = new Property[]{
            ids,
            id,
            hobbyName,
            sort,
            type,
            typeName
    };
    public final static Property<HobbyListBean> __ID_PROPERTY = ids;

    @Override
    public Class<HobbyListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<HobbyListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HobbyListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HobbyListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HobbyListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class HobbyListBeanIdGetter implements IdGetter<HobbyListBean> {
        @Override
        public long getId(HobbyListBean object) {
            return object.ids;
        }
    }
}
