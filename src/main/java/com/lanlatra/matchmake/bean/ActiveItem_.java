/*
 * Describes the ActiveItem entity to the ObjectBox database: one static Property per stored field,
 * the entity's name and model id, a cursor factory and an id getter. Every Property is built
 * against the shared __INSTANCE and collected into __ALL_PROPERTIES, and the long field ids is the
 * one marked as the id. The EntityInfo getters hand these static values back to the database.
 * Query code can use the Property constants to refer to fields.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ActiveItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ActiveItem_ implements EntityInfo<ActiveItem> {

// Constants for java fields mapped to properties
public static final String __DB_NAME = "ActiveItem";

/**
 * Model id of the entity, returned unchanged by getEntityId.
 */
public static final int __ENTITY_ID = 10;

public static final String __ENTITY_NAME = "ActiveItem";

public static final Class<ActiveItem> __ENTITY_CLASS = ActiveItem.class;

/**
 * Cursor factory from ActiveItemCursor, handed out by getCursorFactory; ObjectBox uses it to
 * create the cursors that read and write ActiveItem objects.
 */
public static final CursorFactory<ActiveItem> __CURSOR_FACTORY = new ActiveItemCursor.Factory();

/**
 * Package-private id getter, one object shared by every call to getIdGetter.
 */
static final ActiveItemIdGetter __ID_GETTER = new ActiveItemIdGetter();

/**
 * Must be created before the Property constants below: Java runs static initialisers in source
 * order, and each Property takes __INSTANCE as its owning entity, so moving this line lower would
 * give them null.
 */
public final static ActiveItem_ __INSTANCE = new ActiveItem_();

/**
 * In each Property the first number is the position in __ALL_PROPERTIES and the second is the
 * property id in the model. ids is the only property built with the id flag set to true; it is a
 * long, and its database name is also ids.
 */
public static final Property<ActiveItem> ids = new Property<>(__INSTANCE, 0, 1, long.class, "ids", true, "ids");

public static final Property<ActiveItem> startTime = new Property<>(__INSTANCE, 1, 2, String.class, "startTime");

public static final Property<ActiveItem> address = new Property<>(__INSTANCE, 2, 3, String.class, "address");

public static final Property<ActiveItem> activeType = new Property<>(__INSTANCE, 3, 4, int.class, "activeType");

public static final Property<ActiveItem> status = new Property<>(__INSTANCE, 4, 5, String.class, "status");

public static final Property<ActiveItem> activeCover = new Property<>(__INSTANCE, 5, 6, String.class, "activeCover");

public static final Property<ActiveItem> activeName = new Property<>(__INSTANCE, 6, 7, String.class, "activeName");

public static final Property<ActiveItem> outlineActiveId = new Property<>(__INSTANCE, 7, 8, String.class, "outlineActiveId");

public static final Property<ActiveItem> endTime = new Property<>(__INSTANCE, 8, 9, String.class, "endTime");

public static final Property<ActiveItem> expiryDate = new Property<>(__INSTANCE, 9, 10, String.class, "expiryDate");

public static final Property<ActiveItem> allReportCount = new Property<>(__INSTANCE, 10, 11, int.class, "allReportCount");

public static final Property<ActiveItem> createName = new Property<>(__INSTANCE, 11, 12, String.class, "createName");

public static final Property<ActiveItem> activePics = new Property<>(__INSTANCE, 12, 13, String.class, "activePics");

public static final Property<ActiveItem> reportCount = new Property<>(__INSTANCE, 13, 14, int.class, "reportCount");

public static final Property<ActiveItem> identityType = new Property<>(__INSTANCE, 14, 15, int.class, "identityType");

public static final Property<ActiveItem> cityName = new Property<>(__INSTANCE, 15, 16, String.class, "cityName");

public static final Property<ActiveItem> cityCode = new Property<>(__INSTANCE, 16, 17, String.class, "cityCode");

public static final Property<ActiveItem> provinceName = new Property<>(__INSTANCE, 17, 18, String.class, "provinceName");

public static final Property<ActiveItem> activeFee = new Property<>(__INSTANCE, 18, 19, String.class, "activeFee");

public static final Property<ActiveItem> description = new Property<>(__INSTANCE, 19, 20, String.class, "description");

public static final Property<ActiveItem> latitude = new Property<>(__INSTANCE, 20, 21, String.class, "latitude");

public static final Property<ActiveItem> longitude = new Property<>(__INSTANCE, 21, 22, String.class, "longitude");

public static final Property<ActiveItem> createrId = new Property<>(__INSTANCE, 22, 23, String.class, "createrId");

public static final Property<ActiveItem> isInCheck = new Property<>(__INSTANCE, 23, 24, String.class, "isInCheck");

public static final Property<ActiveItem> notunderway = new Property<>(__INSTANCE, 24, 25, String.class, "notunderway");

public static final Property<ActiveItem> isEnd = new Property<>(__INSTANCE, 25, 26, String.class, "isEnd");

public static final Property<ActiveItem> isRecommend = new Property<>(__INSTANCE, 26, 27, boolean.class, "isRecommend");

public static final Property<ActiveItem> createHeadUrl = new Property<>(__INSTANCE, 27, 28, String.class, "createHeadUrl");

public static final Property<ActiveItem> createCount = new Property<>(__INSTANCE, 28, 29, int.class, "createCount");

public static final Property<ActiveItem> createHuanxinId = new Property<>(__INSTANCE, 29, 30, String.class, "createHuanxinId");

public static final Property<ActiveItem> isFocus = new Property<>(__INSTANCE, 30, 31, boolean.class, "isFocus");

public static final Property<ActiveItem> createCompanyId = new Property<>(__INSTANCE, 31, 32, String.class, "createCompanyId");

public static final Property<ActiveItem> sexLimit = new Property<>(__INSTANCE, 32, 33, int.class, "sexLimit");

public static final Property<ActiveItem> activeFeeDescription = new Property<>(__INSTANCE, 33, 34, String.class, "activeFeeDescription");

/**
 * id is a separate String field at position 34 with property id 35; the object's primary key is
 * the long ids, not this field.
 */
public static final Property<ActiveItem> id = new Property<>(__INSTANCE, 34, 35, String.class, "id");

/**
 * From here the two numbers differ: reason is at position 35 but has property id 51, orderId
 * through orderTime continue with ids 52 to 54, and isFullTextShow at position 39 has id 36.
 * Property ids identify the stored fields, so they must not be renumbered to match the positions.
 */
public static final Property<ActiveItem> reason = new Property<>(__INSTANCE, 35, 51, String.class, "reason");

public static final Property<ActiveItem> orderId = new Property<>(__INSTANCE, 36, 52, String.class, "orderId");

public static final Property<ActiveItem> refundMoney = new Property<>(__INSTANCE, 37, 53, String.class, "refundMoney");

public static final Property<ActiveItem> orderTime = new Property<>(__INSTANCE, 38, 54, String.class, "orderTime");

public static final Property<ActiveItem> isFullTextShow = new Property<>(__INSTANCE, 39, 36, String.class, "isFullTextShow");

public static final Property<ActiveItem> provinceCode = new Property<>(__INSTANCE, 40, 37, String.class, "provinceCode");

public static final Property<ActiveItem> age = new Property<>(__INSTANCE, 41, 38, int.class, "age");

public static final Property<ActiveItem> edu = new Property<>(__INSTANCE, 42, 39, String.class, "edu");

public static final Property<ActiveItem> firstJobType = new Property<>(__INSTANCE, 43, 40, String.class, "firstJobType");

public static final Property<ActiveItem> identityId = new Property<>(__INSTANCE, 44, 41, String.class, "identityId");

public static final Property<ActiveItem> companyAdminStatus = new Property<>(__INSTANCE, 45, 42, int.class, "companyAdminStatus");

public static final Property<ActiveItem> secondJobType = new Property<>(__INSTANCE, 46, 43, String.class, "secondJobType");

public static final Property<ActiveItem> companyIndustry = new Property<>(__INSTANCE, 47, 44, String.class, "companyIndustry");

public static final Property<ActiveItem> companyType = new Property<>(__INSTANCE, 48, 45, String.class, "companyType");

public static final Property<ActiveItem> companyId = new Property<>(__INSTANCE, 49, 46, String.class, "companyId");

public static final Property<ActiveItem> isCompanyAuth = new Property<>(__INSTANCE, 50, 47, boolean.class, "isCompanyAuth");

public static final Property<ActiveItem> outlineStatus = new Property<>(__INSTANCE, 51, 48, int.class, "outlineStatus");

public static final Property<ActiveItem> coding = new Property<>(__INSTANCE, 52, 49, String.class, "coding");

public static final Property<ActiveItem> portraitShowStatus = new Property<>(__INSTANCE, 53, 50, String.class, "portraitShowStatus");

/**
 * wonderfulReview ends the list at position 54 and has the highest property id, 55.
 */
public static final Property<ActiveItem> wonderfulReview = new Property<>(__INSTANCE, 54, 55, String.class, "wonderfulReview");

/**
 * Lists every property in position order. It must stay after the declarations above, or it would
 * hold their still-null values during static initialisation. The unchecked warning is suppressed
 * because Java cannot create a generic array directly.
 */
@SuppressWarnings("unchecked")
public static final Property<ActiveItem>[] __ALL_PROPERTIES = new Property[] {
    ids,
    startTime,
    address,
    activeType,
    status,
    activeCover,
    activeName,
    outlineActiveId,
    endTime,
    expiryDate,
    allReportCount,
    createName,
    activePics,
    reportCount,
    identityType,
    cityName,
    cityCode,
    provinceName,
    activeFee,
    description,
    latitude,
    longitude,
    createrId,
    isInCheck,
    notunderway,
    isEnd,
    isRecommend,
    createHeadUrl,
    createCount,
    createHuanxinId,
    isFocus,
    createCompanyId,
    sexLimit,
    activeFeeDescription,
    id,
    reason,
    orderId,
    refundMoney,
    orderTime,
    isFullTextShow,
    provinceCode,
    age,
    edu,
    firstJobType,
    identityId,
    companyAdminStatus,
    secondJobType,
    companyIndustry,
    companyType,
    companyId,
    isCompanyAuth,
    outlineStatus,
    coding,
    portraitShowStatus,
    wonderfulReview
};

/**
 * Refers to the same object as ids, which its constructor flags as the id, so getIdProperty and
 * the ids constant give the same Property.
 */
public static final Property<ActiveItem> __ID_PROPERTY = ids;

/**
 * Each EntityInfo getter below returns a static constant, so every instance, __INSTANCE included,
 * gives the same answers.
 */
@Override
public Class<ActiveItem> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public Property<ActiveItem>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<ActiveItem> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<ActiveItem> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<ActiveItem> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

/**
 * Reads the primary key straight from the ids field, so that field has to be accessible from this
 * package.
 */
static final class ActiveItemIdGetter implements IdGetter<ActiveItem> {
    @Override
    public long getId(ActiveItem object) {
        return object.ids;
    }
}

}
