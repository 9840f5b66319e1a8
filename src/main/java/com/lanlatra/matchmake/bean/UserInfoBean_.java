/*
 * Describes the UserInfoBean entity to the ObjectBox database: the class it maps, its entity name
 * and model ID, each stored property with its Java type and model ID, which property is the key,
 * how to read an object's key, and which cursor factory moves rows. The EntityInfo getters at the
 * bottom each return one static constant, and queries use the public Property fields as typed
 * handles, for example UserInfoBean_.userId in a condition. The static fields rely on Java's
 * top-to-bottom initialization order. The shared __INSTANCE must exist before any Property is
 * built, and the property array and key alias must come after the properties they refer to.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All state is static and the EntityInfo methods only expose it, so __INSTANCE holds nothing of
 * its own beyond being the owner that every Property points back to.
 */
public final class UserInfoBean_ implements EntityInfo<UserInfoBean> {

    // region Internal
    public static final String __DB_NAME = "UserInfoBean";

    /**
     * Kept apart from __DB_NAME although both hold the same text; getEntityName and getDbName each
     * return their own constant, so editing one leaves the other unchanged.
     */
    public static final String __ENTITY_NAME = "UserInfoBean";

    /**
     * Returned by getEntityClass, tying this metadata to the same UserInfoBean type that the
     * generic parameter names.
     */
    public static final Class<UserInfoBean> __ENTITY_CLASS = UserInfoBean.class;
    /**
     * Created once when the class initializes and shared by every caller of getCursorFactory; the
     * UserInfoBeanCursor.Factory it holds supplies the cursors that move UserInfoBean objects to
     * and from storage.
     */
    public static final CursorFactory<UserInfoBean> __CURSOR_FACTORY = new UserInfoBeanCursor.Factory();

    /**
     * One stateless getter shared by all callers; it is package-private, so code outside this
     * package reaches it only through getIdGetter.
     */
    static final UserInfoBeanIdGetter __ID_GETTER = new UserInfoBeanIdGetter();

    /**
     * Reads the key straight from the field instead of through an accessor method, so it depends
     * on UserInfoBean.id staying visible within this package.
     */
    static final class UserInfoBeanIdGetter implements IdGetter<UserInfoBean> {
        @Override
        public long getId(UserInfoBean object) {
            // Returns the primitive long key unchanged; a null object throws NullPointerException
            // here, and ObjectBox treats a key of 0 as an object that has not been stored yet.
            return object.id;
        }
    }
    // endregion Internal

    public static final int __ENTITY_ID = 1;
    /**
     * Must stay above the Property fields, because each Property takes __INSTANCE as its owner;
     * static fields initialize in source order, so moving this line lower would hand them null.
     */
    public static final UserInfoBean_ __INSTANCE = new UserInfoBean_();

    /**
     * Key property: ordinal 0, model property ID 1, type long. The extra true argument marks it as
     * the ID property, and the last argument gives its stored name, which matches the field name
     * here.
     */
    public static final io.objectbox.Property<UserInfoBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each later Property passes owner, ordinal, model property ID, Java type and name. The
     * ordinal equals the field's index in __ALL_PROPERTIES for every entry;
     * firstPerfectArchiveTip, for example, is ordinal 1 and the array's second element.
     */
    public static final io.objectbox.Property<UserInfoBean> firstPerfectArchiveTip = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "firstPerfectArchiveTip");

    /**
     * Declared as int, so the stored value is a primitive that can never be null, unlike the
     * String properties around it.
     */
    public static final io.objectbox.Property<UserInfoBean> isCompanySearch = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "isCompanySearch");

    public static final io.objectbox.Property<UserInfoBean> constellation = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "constellation");

    /**
     * Typed as String rather than boolean or int, so query conditions on it must compare strings.
     */
    public static final io.objectbox.Property<UserInfoBean> isMatchmaker = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "isMatchmaker");

    public static final io.objectbox.Property<UserInfoBean> companyIndustry = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "companyIndustry");

    public static final io.objectbox.Property<UserInfoBean> drinking = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "drinking");

    public static final io.objectbox.Property<UserInfoBean> serviceProvinceCode = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "serviceProvinceCode");

    public static final io.objectbox.Property<UserInfoBean> portraitStatus = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "portraitStatus");

    public static final io.objectbox.Property<UserInfoBean> publicMatchmakerStatus = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "publicMatchmakerStatus");

    public static final io.objectbox.Property<UserInfoBean> cityCode = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "cityCode");

    /**
     * An int count, whereas the related expiryDate further down is a String, so the two need
     * different kinds of query conditions.
     */
    public static final io.objectbox.Property<UserInfoBean> expiryDays = new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "expiryDays");

    public static final io.objectbox.Property<UserInfoBean> matchmakerManageStatus = new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "matchmakerManageStatus");

    public static final io.objectbox.Property<UserInfoBean> house = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "house");

    public static final io.objectbox.Property<UserInfoBean> houseLoan = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "houseLoan");

    /**
     * Stored as a String, so ordering and range conditions compare text rather than numbers: "180"
     * sorts before "95" because '1' comes before '9'.
     */
    public static final io.objectbox.Property<UserInfoBean> height = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "height");

    /**
     * Also a String, so the same text ordering applies to income as to height.
     */
    public static final io.objectbox.Property<UserInfoBean> income = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "income");

    public static final io.objectbox.Property<UserInfoBean> firstUserPortraitApprovalTip = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "firstUserPortraitApprovalTip");

    /**
     * Unlike height, age is an int, so numeric comparisons such as greater-than work as expected.
     */
    public static final io.objectbox.Property<UserInfoBean> age = new io.objectbox.Property<>(__INSTANCE, 18, 19, int.class, "age");

    public static final io.objectbox.Property<UserInfoBean> portraitBoxPic = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "portraitBoxPic");

    /**
     * The field name userId is separate from the long key id above; this one is a String and is
     * not the ID property.
     */
    public static final io.objectbox.Property<UserInfoBean> userId = new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "userId");

    public static final io.objectbox.Property<UserInfoBean> authPortraitUrl = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "authPortraitUrl");

    public static final io.objectbox.Property<UserInfoBean> points = new io.objectbox.Property<>(__INSTANCE, 22, 23, int.class, "points");

    public static final io.objectbox.Property<UserInfoBean> firstCompanyAuthTip = new io.objectbox.Property<>(__INSTANCE, 23, 24, String.class, "firstCompanyAuthTip");

    public static final io.objectbox.Property<UserInfoBean> firstPerfectBasicInfoTip = new io.objectbox.Property<>(__INSTANCE, 24, 25, String.class, "firstPerfectBasicInfoTip");

    public static final io.objectbox.Property<UserInfoBean> companyAdminAuthStatus = new io.objectbox.Property<>(__INSTANCE, 25, 26, String.class, "companyAdminAuthStatus");

    public static final io.objectbox.Property<UserInfoBean> signature = new io.objectbox.Property<>(__INSTANCE, 26, 27, String.class, "signature");

    public static final io.objectbox.Property<UserInfoBean> memberNo = new io.objectbox.Property<>(__INSTANCE, 27, 28, String.class, "memberNo");

    public static final io.objectbox.Property<UserInfoBean> companyAuthStatus = new io.objectbox.Property<>(__INSTANCE, 28, 29, String.class, "companyAuthStatus");

    public static final io.objectbox.Property<UserInfoBean> userRealNameAuthToDayNum = new io.objectbox.Property<>(__INSTANCE, 29, 30, int.class, "userRealNameAuthToDayNum");

    public static final io.objectbox.Property<UserInfoBean> holidayThemeAndroidFileName = new io.objectbox.Property<>(__INSTANCE, 30, 31, String.class, "holidayThemeAndroidFileName");

    public static final io.objectbox.Property<UserInfoBean> perfectionTip = new io.objectbox.Property<>(__INSTANCE, 31, 32, String.class, "perfectionTip");

    public static final io.objectbox.Property<UserInfoBean> nickname = new io.objectbox.Property<>(__INSTANCE, 32, 33, String.class, "nickname");

    public static final io.objectbox.Property<UserInfoBean> household = new io.objectbox.Property<>(__INSTANCE, 33, 34, String.class, "household");

    public static final io.objectbox.Property<UserInfoBean> nativePlace = new io.objectbox.Property<>(__INSTANCE, 34, 35, String.class, "nativePlace");

    public static final io.objectbox.Property<UserInfoBean> matchmakerShopStatus = new io.objectbox.Property<>(__INSTANCE, 35, 36, int.class, "matchmakerShopStatus");

    public static final io.objectbox.Property<UserInfoBean> messageBoxPic = new io.objectbox.Property<>(__INSTANCE, 36, 37, String.class, "messageBoxPic");

    public static final io.objectbox.Property<UserInfoBean> companyName = new io.objectbox.Property<>(__INSTANCE, 37, 38, String.class, "companyName");

    public static final io.objectbox.Property<UserInfoBean> matchmakerStatus = new io.objectbox.Property<>(__INSTANCE, 38, 39, int.class, "matchmakerStatus");

    public static final io.objectbox.Property<UserInfoBean> matchmakerId = new io.objectbox.Property<>(__INSTANCE, 39, 40, String.class, "matchmakerId");

    public static final io.objectbox.Property<UserInfoBean> nation = new io.objectbox.Property<>(__INSTANCE, 40, 41, String.class, "nation");

    public static final io.objectbox.Property<UserInfoBean> marriageHistory = new io.objectbox.Property<>(__INSTANCE, 41, 42, String.class, "marriageHistory");

    /**
     * Ordinal 42 continues the positional sequence, but its model ID is 104. From this point the
     * ordinals and the model IDs stop matching, so neither can be worked out from the other.
     */
    public static final io.objectbox.Property<UserInfoBean> hasChild = new io.objectbox.Property<>(__INSTANCE, 42, 104, String.class, "hasChild");

    /**
     * Ordinal and model ID are both 43 here, yet the sequence has already been broken by hasChild,
     * so the match holds only for this run of properties.
     */
    public static final io.objectbox.Property<UserInfoBean> bloodType = new io.objectbox.Property<>(__INSTANCE, 43, 43, String.class, "bloodType");

    public static final io.objectbox.Property<UserInfoBean> portraitUrl = new io.objectbox.Property<>(__INSTANCE, 44, 44, String.class, "portraitUrl");

    /**
     * The first boolean property; booleans map to a primitive type and are never null.
     */
    public static final io.objectbox.Property<UserInfoBean> isCompanyAuth = new io.objectbox.Property<>(__INSTANCE, 45, 45, boolean.class, "isCompanyAuth");

    public static final io.objectbox.Property<UserInfoBean> serviceCityCode = new io.objectbox.Property<>(__INSTANCE, 46, 46, String.class, "serviceCityCode");

    public static final io.objectbox.Property<UserInfoBean> concealName = new io.objectbox.Property<>(__INSTANCE, 47, 47, String.class, "concealName");

    public static final io.objectbox.Property<UserInfoBean> favoriteSport = new io.objectbox.Property<>(__INSTANCE, 48, 48, String.class, "favoriteSport");

    public static final io.objectbox.Property<UserInfoBean> isCompanyAdmin = new io.objectbox.Property<>(__INSTANCE, 49, 49, int.class, "isCompanyAdmin");

    /**
     * Ordinal 50 with model ID 109; the two int properties after it take IDs 110 and 111 while
     * their ordinals stay 51 and 52.
     */
    public static final io.objectbox.Property<UserInfoBean> isSamePrefecture = new io.objectbox.Property<>(__INSTANCE, 50, 109, boolean.class, "isSamePrefecture");

    public static final io.objectbox.Property<UserInfoBean> otherUserPrefectureOpenFlag = new io.objectbox.Property<>(__INSTANCE, 51, 110, int.class, "otherUserPrefectureOpenFlag");

    public static final io.objectbox.Property<UserInfoBean> selfPrefectureOpenFlag = new io.objectbox.Property<>(__INSTANCE, 52, 111, int.class, "selfPrefectureOpenFlag");

    /**
     * The model IDs return to the earlier run here: ordinal 53 carries ID 50, and the following
     * properties count up from it.
     */
    public static final io.objectbox.Property<UserInfoBean> userRealNameAuthStatus = new io.objectbox.Property<>(__INSTANCE, 53, 50, int.class, "userRealNameAuthStatus");

    public static final io.objectbox.Property<UserInfoBean> notPerfectionTip = new io.objectbox.Property<>(__INSTANCE, 54, 51, String.class, "notPerfectionTip");

    public static final io.objectbox.Property<UserInfoBean> userEducationAuthStatus = new io.objectbox.Property<>(__INSTANCE, 55, 52, int.class, "userEducationAuthStatus");

    public static final io.objectbox.Property<UserInfoBean> car = new io.objectbox.Property<>(__INSTANCE, 56, 53, String.class, "car");

    public static final io.objectbox.Property<UserInfoBean> birthday = new io.objectbox.Property<>(__INSTANCE, 57, 54, String.class, "birthday");

    public static final io.objectbox.Property<UserInfoBean> companyAuthRefuse = new io.objectbox.Property<>(__INSTANCE, 58, 55, String.class, "companyAuthRefuse");

    public static final io.objectbox.Property<UserInfoBean> sex = new io.objectbox.Property<>(__INSTANCE, 59, 56, int.class, "sex");

    public static final io.objectbox.Property<UserInfoBean> weight = new io.objectbox.Property<>(__INSTANCE, 60, 57, String.class, "weight");

    public static final io.objectbox.Property<UserInfoBean> holidayThemeIOSVersion = new io.objectbox.Property<>(__INSTANCE, 61, 58, String.class, "holidayThemeIOSVersion");

    public static final io.objectbox.Property<UserInfoBean> userCarAuthStatus = new io.objectbox.Property<>(__INSTANCE, 62, 59, int.class, "userCarAuthStatus");

    /**
     * Another out-of-run model ID, 92, placed between IDs 59 and 60 in ordinal order.
     */
    public static final io.objectbox.Property<UserInfoBean> userHouseAuthStatus = new io.objectbox.Property<>(__INSTANCE, 63, 92, int.class, "userHouseAuthStatus");

    public static final io.objectbox.Property<UserInfoBean> provinceCode = new io.objectbox.Property<>(__INSTANCE, 64, 60, String.class, "provinceCode");

    public static final io.objectbox.Property<UserInfoBean> loveType = new io.objectbox.Property<>(__INSTANCE, 65, 61, String.class, "loveType");

    public static final io.objectbox.Property<UserInfoBean> homeBackgroundPic = new io.objectbox.Property<>(__INSTANCE, 66, 62, String.class, "homeBackgroundPic");

    public static final io.objectbox.Property<UserInfoBean> favoriteMovie = new io.objectbox.Property<>(__INSTANCE, 67, 63, String.class, "favoriteMovie");

    public static final io.objectbox.Property<UserInfoBean> zodiac = new io.objectbox.Property<>(__INSTANCE, 68, 64, String.class, "zodiac");

    public static final io.objectbox.Property<UserInfoBean> smoking = new io.objectbox.Property<>(__INSTANCE, 69, 65, String.class, "smoking");

    public static final io.objectbox.Property<UserInfoBean> cooking = new io.objectbox.Property<>(__INSTANCE, 70, 66, String.class, "cooking");

    /**
     * Model ID 93 interrupts the run again; huanxinId after it resumes at 67.
     */
    public static final io.objectbox.Property<UserInfoBean> pet = new io.objectbox.Property<>(__INSTANCE, 71, 93, String.class, "pet");

    public static final io.objectbox.Property<UserInfoBean> huanxinId = new io.objectbox.Property<>(__INSTANCE, 72, 67, String.class, "huanxinId");

    public static final io.objectbox.Property<UserInfoBean> edu = new io.objectbox.Property<>(__INSTANCE, 73, 68, String.class, "edu");

    public static final io.objectbox.Property<UserInfoBean> makeFriendStatus = new io.objectbox.Property<>(__INSTANCE, 74, 69, int.class, "makeFriendStatus");

    public static final io.objectbox.Property<UserInfoBean> hasManageCompany = new io.objectbox.Property<>(__INSTANCE, 75, 70, String.class, "hasManageCompany");

    public static final io.objectbox.Property<UserInfoBean> firstJobType = new io.objectbox.Property<>(__INSTANCE, 76, 71, String.class, "firstJobType");

    public static final io.objectbox.Property<UserInfoBean> tags = new io.objectbox.Property<>(__INSTANCE, 77, 72, String.class, "tags");

    public static final io.objectbox.Property<UserInfoBean> favoriteBook = new io.objectbox.Property<>(__INSTANCE, 78, 73, String.class, "favoriteBook");

    public static final io.objectbox.Property<UserInfoBean> holidayThemeIOSFileName = new io.objectbox.Property<>(__INSTANCE, 79, 74, String.class, "holidayThemeIOSFileName");

    public static final io.objectbox.Property<UserInfoBean> expiryDate = new io.objectbox.Property<>(__INSTANCE, 80, 75, String.class, "expiryDate");

    /**
     * A boolean property; like the other boolean fields it stores true or false directly.
     */
    public static final io.objectbox.Property<UserInfoBean> codeUpdate = new io.objectbox.Property<>(__INSTANCE, 81, 76, boolean.class, "codeUpdate");

    public static final io.objectbox.Property<UserInfoBean> identificationPic = new io.objectbox.Property<>(__INSTANCE, 82, 77, String.class, "identificationPic");

    public static final io.objectbox.Property<UserInfoBean> messageBoxColor = new io.objectbox.Property<>(__INSTANCE, 83, 78, String.class, "messageBoxColor");

    public static final io.objectbox.Property<UserInfoBean> holidayThemeAndroidVersion = new io.objectbox.Property<>(__INSTANCE, 84, 79, String.class, "holidayThemeAndroidVersion");

    public static final io.objectbox.Property<UserInfoBean> departmentName = new io.objectbox.Property<>(__INSTANCE, 85, 80, String.class, "departmentName");

    public static final io.objectbox.Property<UserInfoBean> guidePerfectInfoStatus = new io.objectbox.Property<>(__INSTANCE, 86, 81, int.class, "guidePerfectInfoStatus");

    public static final io.objectbox.Property<UserInfoBean> isCompanyShow = new io.objectbox.Property<>(__INSTANCE, 87, 82, int.class, "isCompanyShow");

    public static final io.objectbox.Property<UserInfoBean> companyNameStatus = new io.objectbox.Property<>(__INSTANCE, 88, 83, int.class, "companyNameStatus");

    public static final io.objectbox.Property<UserInfoBean> secondJobType = new io.objectbox.Property<>(__INSTANCE, 89, 84, String.class, "secondJobType");

    public static final io.objectbox.Property<UserInfoBean> companyType = new io.objectbox.Property<>(__INSTANCE, 90, 85, String.class, "companyType");

    public static final io.objectbox.Property<UserInfoBean> realName = new io.objectbox.Property<>(__INSTANCE, 91, 86, String.class, "realName");

    public static final io.objectbox.Property<UserInfoBean> activeRegistStatus = new io.objectbox.Property<>(__INSTANCE, 92, 87, int.class, "activeRegistStatus");

    public static final io.objectbox.Property<UserInfoBean> companyId = new io.objectbox.Property<>(__INSTANCE, 93, 88, String.class, "companyId");

    public static final io.objectbox.Property<UserInfoBean> firstPerfectMateSelectionTip = new io.objectbox.Property<>(__INSTANCE, 94, 89, String.class, "firstPerfectMateSelectionTip");

    public static final io.objectbox.Property<UserInfoBean> remark = new io.objectbox.Property<>(__INSTANCE, 95, 90, String.class, "remark");

    public static final io.objectbox.Property<UserInfoBean> auditTime = new io.objectbox.Property<>(__INSTANCE, 96, 91, String.class, "auditTime");

    /**
     * Ordinal and model ID both equal 97 here; the next two properties continue that match.
     */
    public static final io.objectbox.Property<UserInfoBean> concernType = new io.objectbox.Property<>(__INSTANCE, 97, 97, int.class, "concernType");

    public static final io.objectbox.Property<UserInfoBean> distance = new io.objectbox.Property<>(__INSTANCE, 98, 98, String.class, "distance");

    public static final io.objectbox.Property<UserInfoBean> isFocus = new io.objectbox.Property<>(__INSTANCE, 99, 99, boolean.class, "isFocus");

    /**
     * The model IDs of this property and the next are crossed: ordinal 100 carries ID 101 and
     * ordinal 101 carries ID 100. Moving a field changes its ordinal but not its model ID.
     */
    public static final io.objectbox.Property<UserInfoBean> userlikeStatus = new io.objectbox.Property<>(__INSTANCE, 100, 101, int.class, "userlikeStatus");

    public static final io.objectbox.Property<UserInfoBean> isConcernToMe = new io.objectbox.Property<>(__INSTANCE, 101, 100, boolean.class, "isConcernToMe");

    public static final io.objectbox.Property<UserInfoBean> portraitShowStatus = new io.objectbox.Property<>(__INSTANCE, 102, 102, String.class, "portraitShowStatus");

    /**
     * Ordinal 103 carries model ID 105, because 104 already belongs to hasChild. No two properties
     * in this class share a model ID.
     */
    public static final io.objectbox.Property<UserInfoBean> adminHuanxinId = new io.objectbox.Property<>(__INSTANCE, 103, 105, String.class, "adminHuanxinId");

    public static final io.objectbox.Property<UserInfoBean> isDouble = new io.objectbox.Property<>(__INSTANCE, 104, 106, int.class, "isDouble");

    /**
     * The last ordinal, 105, so the property array below holds 106 entries, and every ordinal from
     * 0 to 105 is used exactly once.
     */
    public static final io.objectbox.Property<UserInfoBean> phone = new io.objectbox.Property<>(__INSTANCE, 105, 107, String.class, "phone");

    /**
     * The element order must match the ordinals, since each Property's ordinal gives its index
     * here. It must also follow all the property fields, or it would capture null references
     * during static initialization.
     */
    public static final io.objectbox.Property<UserInfoBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        firstPerfectArchiveTip,
        isCompanySearch,
        constellation,
        isMatchmaker,
        companyIndustry,
        drinking,
        serviceProvinceCode,
        portraitStatus,
        publicMatchmakerStatus,
        cityCode,
        expiryDays,
        matchmakerManageStatus,
        house,
        houseLoan,
        height,
        income,
        firstUserPortraitApprovalTip,
        age,
        portraitBoxPic,
        userId,
        authPortraitUrl,
        points,
        firstCompanyAuthTip,
        firstPerfectBasicInfoTip,
        companyAdminAuthStatus,
        signature,
        memberNo,
        companyAuthStatus,
        userRealNameAuthToDayNum,
        holidayThemeAndroidFileName,
        perfectionTip,
        nickname,
        household,
        nativePlace,
        matchmakerShopStatus,
        messageBoxPic,
        companyName,
        matchmakerStatus,
        matchmakerId,
        nation,
        marriageHistory,
        hasChild,
        bloodType,
        portraitUrl,
        isCompanyAuth,
        serviceCityCode,
        concealName,
        favoriteSport,
        isCompanyAdmin,
        isSamePrefecture,
        otherUserPrefectureOpenFlag,
        selfPrefectureOpenFlag,
        userRealNameAuthStatus,
        notPerfectionTip,
        userEducationAuthStatus,
        car,
        birthday,
        companyAuthRefuse,
        sex,
        weight,
        holidayThemeIOSVersion,
        userCarAuthStatus,
        userHouseAuthStatus,
        provinceCode,
        loveType,
        homeBackgroundPic,
        favoriteMovie,
        zodiac,
        smoking,
        cooking,
        pet,
        huanxinId,
        edu,
        makeFriendStatus,
        hasManageCompany,
        firstJobType,
        tags,
        favoriteBook,
        holidayThemeIOSFileName,
        expiryDate,
        codeUpdate,
        identificationPic,
        messageBoxColor,
        holidayThemeAndroidVersion,
        departmentName,
        guidePerfectInfoStatus,
        isCompanyShow,
        companyNameStatus,
        secondJobType,
        companyType,
        realName,
        activeRegistStatus,
        companyId,
        firstPerfectMateSelectionTip,
        remark,
        auditTime,
        concernType,
        distance,
        isFocus,
        userlikeStatus,
        isConcernToMe,
        portraitShowStatus,
        adminHuanxinId,
        isDouble,
        phone
    };

    /**
     * A second reference to the same id Property object, not a separate property; it is declared
     * after id so that it is not null.
     */
    public static final io.objectbox.Property<UserInfoBean> __ID_PROPERTY = id;

    @Override
    public Class<UserInfoBean> getEntityClass() {
        // Returns the shared Class constant, so every call yields the same object.
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the entity name constant, independent of the database name returned by
        // getDbName.
        return __ENTITY_NAME;
    }

    /**
     * Hands out the static array itself, so writing into the returned array changes it for every
     * later caller.
     */
    @Override
    public io.objectbox.Property<UserInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<UserInfoBean> getIdProperty() {
        // Returns the id Property through the __ID_PROPERTY alias, the same object a query would
        // reach as UserInfoBean_.id.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfoBean> getIdGetter() {
        // Returns the single shared getter, which reads the long key from the id field.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfoBean> getCursorFactory() {
        // Returns the factory created when the class initialized, not a new one on each call.
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns __DB_NAME, the name under which the entity is stored, which here equals the
        // entity name.
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the entity's model ID, __ENTITY_ID, which is 1 for this entity.
        return __ENTITY_ID;
    }

}
