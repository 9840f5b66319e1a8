/*
 * Describes the SearchUserRequest entity to the ObjectBox database: its names, its numeric entity
 * id, one Property per persisted field, and the cursor factory and id getter ObjectBox uses to
 * read and write objects. The Property constants also serve as handles in query conditions.
 * Everything lives in static final fields, so declaration order matters: __INSTANCE must exist
 * before the Property constants that take it, and those must exist before __ALL_PROPERTIES and
 * __ID_PROPERTY collect them. Each interface method simply returns one of these constants.
 */
package com.lanlatra.matchmake.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used in queries.
 */
public final class SearchUserRequest_ implements EntityInfo<SearchUserRequest> {

    /**
     * Name the entity has in the database; getDbName returns it, while __ENTITY_NAME below holds
     * the same text for getEntityName.
     */
    public static final String __DB_NAME = "SearchUserRequest";

    /**
     * Numeric entity id returned by getEntityId, which lets ObjectBox match this class to its
     * entity in the stored model.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "SearchUserRequest";

    public static final Class<SearchUserRequest> __ENTITY_CLASS = SearchUserRequest.class;

    /**
     * Factory handed to ObjectBox through getCursorFactory; ObjectBox uses it to create the cursor
     * that moves SearchUserRequest objects to and from storage.
     */
    public static final CursorFactory<SearchUserRequest> __CURSOR_FACTORY = new SearchUserRequestCursor.Factory();

    /**
     * Single stateless id reader shared by every call to getIdGetter.
     */
    @Internal
    static final SearchUserRequestIdGetter __ID_GETTER = new SearchUserRequestIdGetter();

    /**
     * Owning entity passed to every Property below; it is declared first because static fields
     * initialise top to bottom, and a Property built before it would receive null.
     */
    public final static SearchUserRequest_ __INSTANCE = new SearchUserRequest_();

    /**
     * Id property: ordinal 0, property id 1, primitive long type; the true flag marks it as the
     * entity id, and the last argument is its database name.
     */
    public final static Property<SearchUserRequest> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * For each Property the second argument is its ordinal, equal to its index in
     * __ALL_PROPERTIES, and the third is its property id in the model; from userToken (1, 2)
     * through dataStr (28, 29) the id is the ordinal plus one.
     */
    public final static Property<SearchUserRequest> userToken =
            new Property<>(__INSTANCE, 1, 2, String.class, "userToken");

    public final static Property<SearchUserRequest> pageNum =
            new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "pageNum");

    public final static Property<SearchUserRequest> pageSize =
            new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "pageSize");

    public final static Property<SearchUserRequest> cityCode =
            new Property<>(__INSTANCE, 4, 5, String.class, "cityCode");

    /**
     * Ages and heights are declared with String.class, so query conditions on them compare
     * strings, not numbers.
     */
    public final static Property<SearchUserRequest> minAge =
            new Property<>(__INSTANCE, 5, 6, String.class, "minAge");

    public final static Property<SearchUserRequest> maxAge =
            new Property<>(__INSTANCE, 6, 7, String.class, "maxAge");

    public final static Property<SearchUserRequest> minHeight =
            new Property<>(__INSTANCE, 7, 8, String.class, "minHeight");

    public final static Property<SearchUserRequest> maxHeight =
            new Property<>(__INSTANCE, 8, 9, String.class, "maxHeight");

    public final static Property<SearchUserRequest> sex =
            new Property<>(__INSTANCE, 9, 10, String.class, "sex");

    public final static Property<SearchUserRequest> edu =
            new Property<>(__INSTANCE, 10, 11, String.class, "edu");

    public final static Property<SearchUserRequest> income =
            new Property<>(__INSTANCE, 11, 12, String.class, "income");

    public final static Property<SearchUserRequest> house =
            new Property<>(__INSTANCE, 12, 13, String.class, "house");

    public final static Property<SearchUserRequest> car =
            new Property<>(__INSTANCE, 13, 14, String.class, "car");

    public final static Property<SearchUserRequest> constellation =
            new Property<>(__INSTANCE, 14, 15, String.class, "constellation");

    public final static Property<SearchUserRequest> nation =
            new Property<>(__INSTANCE, 15, 16, String.class, "nation");

    public final static Property<SearchUserRequest> companyId =
            new Property<>(__INSTANCE, 16, 17, String.class, "companyId");

    public final static Property<SearchUserRequest> companyCityCode =
            new Property<>(__INSTANCE, 17, 18, String.class, "companyCityCode");

    public final static Property<SearchUserRequest> marriageHistory =
            new Property<>(__INSTANCE, 18, 19, String.class, "marriageHistory");

    public final static Property<SearchUserRequest> companyType =
            new Property<>(__INSTANCE, 19, 20, String.class, "companyType");

    public final static Property<SearchUserRequest> companyName =
            new Property<>(__INSTANCE, 20, 21, String.class, "companyName");

    public final static Property<SearchUserRequest> companyIndustry =
            new Property<>(__INSTANCE, 21, 22, String.class, "companyIndustry");

    public final static Property<SearchUserRequest> keyword =
            new Property<>(__INSTANCE, 22, 23, String.class, "keyword");

    public final static Property<SearchUserRequest> nativePlace =
            new Property<>(__INSTANCE, 23, 24, String.class, "nativePlace");

    public final static Property<SearchUserRequest> smoking =
            new Property<>(__INSTANCE, 24, 25, String.class, "smoking");

    public final static Property<SearchUserRequest> drinking =
            new Property<>(__INSTANCE, 25, 26, String.class, "drinking");

    public final static Property<SearchUserRequest> pet =
            new Property<>(__INSTANCE, 26, 27, String.class, "pet");

    public final static Property<SearchUserRequest> secondJobType =
            new Property<>(__INSTANCE, 27, 28, String.class, "secondJobType");

    public final static Property<SearchUserRequest> dataStr =
            new Property<>(__INSTANCE, 28, 29, String.class, "dataStr");

    /**
     * Property ids need not follow ordinal order: phone sits at ordinal 29 with id 32, while
     * provinceCode and companyProvinceCode below use 30 and 31 for both.
     */
    public final static Property<SearchUserRequest> phone =
            new Property<>(__INSTANCE, 29, 32, String.class, "phone");

    public final static Property<SearchUserRequest> provinceCode =
            new Property<>(__INSTANCE, 30, 30, String.class, "provinceCode");

    public final static Property<SearchUserRequest> companyProvinceCode =
            new Property<>(__INSTANCE, 31, 31, String.class, "companyProvinceCode");

    /**
     * Lists all 32 properties in ordinal order, 0 through 31; a new property needs both a constant
     * above and an entry here at the matching position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchUserRequest>[] __ALL_PROPERTIES = new Property[]{
            id,
            userToken,
            pageNum,
            pageSize,
            cityCode,
            minAge,
            maxAge,
            minHeight,
            maxHeight,
            sex,
            edu,
            income,
            house,
            car,
            constellation,
            nation,
            companyId,
            companyCityCode,
            marriageHistory,
            companyType,
            companyName,
            companyIndustry,
            keyword,
            nativePlace,
            smoking,
            drinking,
            pet,
            secondJobType,
            dataStr,
            phone,
            provinceCode,
            companyProvinceCode
    };

    /**
     * Alias for id, declared after it so it does not pick up null; getIdProperty returns it.
     */
    public final static Property<SearchUserRequest> __ID_PROPERTY = id;

    @Override
    public Class<SearchUserRequest> getEntityClass() {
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
    public Property<SearchUserRequest>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchUserRequest> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchUserRequest> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchUserRequest> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity's id field, so that field must stay reachable from
     * this package; passing a null object throws NullPointerException.
     */
    @Internal
    static final class SearchUserRequestIdGetter implements IdGetter<SearchUserRequest> {
        @Override
        public long getId(SearchUserRequest object) {
            return object.id;
        }
    }

}
