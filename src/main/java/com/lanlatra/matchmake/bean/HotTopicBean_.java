/*
 * Describes the HotTopicBean entity to ObjectBox. Seven Property constants pair each field with
 * its position and model id, and __ALL_PROPERTIES lists them in class order with the long key ids
 * first. The EntityInfo methods return these values along with the entity id, class, id getter and
 * cursor factory. HotTopicBeanCursor takes its property ids and key getter from here.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HotTopicBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HotTopicBean_ implements EntityInfo<HotTopicBean> {

// Constants for easy and safe access from Java
    public static final String __DB_NAME = "HotTopicBean";
    /**
     * getEntityId and the cursor hand this entity id and the property ids below to ObjectBox, so
     * changing them changes which stored entity and properties this class maps to.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "HotTopicBean";

    public final static Class<HotTopicBean> __ENTITY_CLASS = HotTopicBean.class;

    public static final CursorFactory<HotTopicBean> __CURSOR_FACTORY = new HotTopicBeanCursor.Factory();

    static final HotTopicBeanIdGetter __ID_GETTER = new HotTopicBeanIdGetter();

    /**
     * Created before the Property constants because each of them takes __INSTANCE as an argument;
     * static initialisation runs top to bottom, so placing it lower would pass null.
     */
    public final static HotTopicBean_ __INSTANCE = new HotTopicBean_();

    public final static Property<HotTopicBean> ids =
            new Property<HotTopicBean>(__INSTANCE, 0, 1, long.class, "ids", true, "ids");

    public final static Property<HotTopicBean> sourceUrl =
            new Property<HotTopicBean>(__INSTANCE, 1, 2, String.class, "sourceUrl");

    public final static Property<HotTopicBean> name =
            new Property<HotTopicBean>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<HotTopicBean> id =
            new Property<HotTopicBean>(__INSTANCE, 3, 4, String.class, "id");

    public final static Property<HotTopicBean> logoUrl =
            new Property<HotTopicBean>(__INSTANCE, 4, 5, String.class, "logoUrl");

    public final static Property<HotTopicBean> content =
            new Property<HotTopicBean>(__INSTANCE, 5, 6, String.class, "content");

    /**
     * flag is the only non-String data property, and the cursor writes it as 1 or 0 through a long
     * slot. Here each position is one less than its model id; for example, flag is position 6 and
     * id 7.
     */
    public final static Property<HotTopicBean> flag =
            new Property<HotTopicBean>(__INSTANCE, 6, 7, boolean.class, "flag");
    public final static Property<HotTopicBean>[] __ALL_PROPERTIES = new Property[]{
            ids,
            sourceUrl,
            name,
            id,
            logoUrl,
            content,
            flag
    };
    public final static Property<HotTopicBean> __ID_PROPERTY = ids;

    @Override
    public Class<HotTopicBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<HotTopicBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HotTopicBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HotTopicBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HotTopicBean> getCursorFactory() {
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

    static final class HotTopicBeanIdGetter implements IdGetter<HotTopicBean> {
        @Override
        public long getId(HotTopicBean object) {
            return object.ids;
        }
    }
}
