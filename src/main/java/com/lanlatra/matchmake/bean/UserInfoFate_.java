/*
 * Describes how UserInfoFate objects are stored by the ObjectBox database: one Property per stored
 * field, the entity and database names, the numeric entity id, a reader for the id field and the
 * cursor factory. Class initialization builds everything once and in order: first the singleton
 * __INSTANCE, then every Property bound to it in the static block, then the ordered
 * __ALL_PROPERTIES array and the __ID_PROPERTY alias. Each overridden method only returns one of
 * those static values, so every call yields the same shared object. The public Property fields are
 * also what callers pass to ObjectBox when they name a field, for example in a query condition.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds no instance state of its own: all data is static, and the instance methods exist only so
 * the library can read that data through the EntityInfo interface.
 */
public final class UserInfoFate_ implements EntityInfo<UserInfoFate> {

    /**
     * Primary key of type long. It is the only property built with the id flag set, and
     * __ID_PROPERTY points at this same object.
     */
    public static final Property<UserInfoFate> id;
    /**
     * These fields are blank finals. Java requires the static block to assign each one exactly
     * once before class initialization ends, so a field declared here without a matching
     * assignment there does not compile.
     */
    public static final Property<UserInfoFate> firstPerfectArchiveTip;
    public static final Property<UserInfoFate> isCompanySearch;
    public static final Property<UserInfoFate> constellation;
    public static final Property<UserInfoFate> isMatchmaker;
    public static final Property<UserInfoFate> companyIndustry;
    public static final Property<UserInfoFate> drinking;
    public static final Property<UserInfoFate> serviceProvinceCode;
    public static final Property<UserInfoFate> portraitStatus;
    public static final Property<UserInfoFate> publicMatchmakerStatus;
    public static final Property<UserInfoFate> cityCode;
    public static final Property<UserInfoFate> expiryDays;
    public static final Property<UserInfoFate> matchmakerManageStatus;
    public static final Property<UserInfoFate> house;
    public static final Property<UserInfoFate> houseLoan;
    public static final Property<UserInfoFate> height;
    public static final Property<UserInfoFate> income;
    public static final Property<UserInfoFate> firstUserPortraitApprovalTip;
    public static final Property<UserInfoFate> age;
    public static final Property<UserInfoFate> portraitBoxPic;
    /**
     * userId is a String property separate from the numeric id key. Finding a row by userId
     * therefore goes through a query on this property, not through the id getter.
     */
    public static final Property<UserInfoFate> userId;
    public static final Property<UserInfoFate> authPortraitUrl;
    public static final Property<UserInfoFate> points;
    public static final Property<UserInfoFate> firstCompanyAuthTip;
    public static final Property<UserInfoFate> firstPerfectBasicInfoTip;
    public static final Property<UserInfoFate> companyAdminAuthStatus;
    public static final Property<UserInfoFate> signature;
    public static final Property<UserInfoFate> memberNo;
    public static final Property<UserInfoFate> companyAuthStatus;
    public static final Property<UserInfoFate> userRealNameAuthToDayNum;
    public static final Property<UserInfoFate> holidayThemeAndroidFileName;
    public static final Property<UserInfoFate> perfectionTip;
    public static final Property<UserInfoFate> nickname;
    public static final Property<UserInfoFate> household;
    public static final Property<UserInfoFate> nativePlace;
    public static final Property<UserInfoFate> matchmakerShopStatus;
    public static final Property<UserInfoFate> messageBoxPic;
    public static final Property<UserInfoFate> companyName;
    public static final Property<UserInfoFate> matchmakerStatus;
    public static final Property<UserInfoFate> matchmakerId;
    public static final Property<UserInfoFate> nation;
    public static final Property<UserInfoFate> marriageHistory;
    /**
     * hasChild is declared at this point, and its position here fixes its ordinal at 42 even
     * though its property id is much higher; see its assignment in the static block.
     */
    public static final Property<UserInfoFate> hasChild;
    public static final Property<UserInfoFate> bloodType;
    public static final Property<UserInfoFate> portraitUrl;
    public static final Property<UserInfoFate> isCompanyAuth;
    public static final Property<UserInfoFate> serviceCityCode;
    public static final Property<UserInfoFate> concealName;
    public static final Property<UserInfoFate> favoriteSport;
    public static final Property<UserInfoFate> isCompanyAdmin;
    public static final Property<UserInfoFate> isSamePrefecture;
    public static final Property<UserInfoFate> otherUserPrefectureOpenFlag;
    public static final Property<UserInfoFate> selfPrefectureOpenFlag;
    public static final Property<UserInfoFate> userRealNameAuthStatus;
    public static final Property<UserInfoFate> notPerfectionTip;
    public static final Property<UserInfoFate> userEducationAuthStatus;
    public static final Property<UserInfoFate> car;
    public static final Property<UserInfoFate> birthday;
    public static final Property<UserInfoFate> companyAuthRefuse;
    public static final Property<UserInfoFate> sex;
    public static final Property<UserInfoFate> weight;
    public static final Property<UserInfoFate> holidayThemeIOSVersion;
    public static final Property<UserInfoFate> userCarAuthStatus;
    public static final Property<UserInfoFate> userHouseAuthStatus;
    public static final Property<UserInfoFate> provinceCode;
    public static final Property<UserInfoFate> loveType;
    public static final Property<UserInfoFate> homeBackgroundPic;
    public static final Property<UserInfoFate> favoriteMovie;
    public static final Property<UserInfoFate> zodiac;
    public static final Property<UserInfoFate> smoking;
    public static final Property<UserInfoFate> cooking;
    public static final Property<UserInfoFate> pet;
    public static final Property<UserInfoFate> huanxinId;
    public static final Property<UserInfoFate> edu;
    public static final Property<UserInfoFate> makeFriendStatus;
    public static final Property<UserInfoFate> hasManageCompany;
    public static final Property<UserInfoFate> firstJobType;
    public static final Property<UserInfoFate> tags;
    public static final Property<UserInfoFate> favoriteBook;
    public static final Property<UserInfoFate> holidayThemeIOSFileName;
    public static final Property<UserInfoFate> expiryDate;
    public static final Property<UserInfoFate> codeUpdate;
    public static final Property<UserInfoFate> identificationPic;
    public static final Property<UserInfoFate> messageBoxColor;
    public static final Property<UserInfoFate> holidayThemeAndroidVersion;
    public static final Property<UserInfoFate> departmentName;
    public static final Property<UserInfoFate> guidePerfectInfoStatus;
    public static final Property<UserInfoFate> isCompanyShow;
    public static final Property<UserInfoFate> companyNameStatus;
    public static final Property<UserInfoFate> secondJobType;
    public static final Property<UserInfoFate> companyType;
    public static final Property<UserInfoFate> realName;
    public static final Property<UserInfoFate> activeRegistStatus;
    public static final Property<UserInfoFate> companyId;
    public static final Property<UserInfoFate> firstPerfectMateSelectionTip;
    public static final Property<UserInfoFate> remark;
    public static final Property<UserInfoFate> auditTime;
    public static final Property<UserInfoFate> concernType;
    public static final Property<UserInfoFate> distance;
    public static final Property<UserInfoFate> isFocus;
    public static final Property<UserInfoFate> userlikeStatus;
    public static final Property<UserInfoFate> isConcernToMe;
    public static final Property<UserInfoFate> portraitShowStatus;
    public static final Property<UserInfoFate> adminHuanxinId;
    public static final Property<UserInfoFate> isDouble;
    public static final Property<UserInfoFate> phone;
    public static final Property<UserInfoFate> isRecommend;
    public static final Property<UserInfoFate> isVIPUser;
    public static final Property<UserInfoFate> userType;


    /**
     * Returns UserInfoFate.class, the type whose objects this metadata describes.
     */
    @Override
    public Class<UserInfoFate> getEntityClass() {
        // The same Class object every time, taken from __ENTITY_CLASS.
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // The entity name and the database name are both the string "UserInfoFate", so the two
        // getters return equal values.
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        // Kept apart from getEntityName so the stored name could differ from the entity name; here
        // they coincide.
        return __DB_NAME;
    }


    @Override
    public int getEntityId() {
        // Returns the constant 7 from __ENTITY_ID; no instance holds a different value.
        return __ENTITY_ID;
    }

    @Override
    public Property<UserInfoFate>[] getAllProperties() {
        // Returns the shared static array itself on each call, ordered so that index i holds the
        // property whose ordinal is i. A caller that wrote into it would change what every later
        // caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfoFate> getIdProperty() {
        // Returns the id property. It is assigned during class initialization, so by the time any
        // instance method can run it is never null.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfoFate> getIdGetter() {
        // Hands out the single shared UserInfoFateIdGetter. It has no fields, so one instance
        // serves all calls.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfoFate> getCursorFactory() {
        // Returns the factory object built once from UserInfoFateCursor.Factory. The library uses
        // it to create cursors that read and write UserInfoFate rows.
        return __CURSOR_FACTORY;
    }

    /**
     * Reads an object's key without reflection, by accessing the id field directly. That works
     * because this class sits in the same package as UserInfoFate.
     */
    static final class UserInfoFateIdGetter implements IdGetter<UserInfoFate> {
        @Override
        public long getId(UserInfoFate object) {
            // Reads the long field with no checks. Passing a null object throws
            // NullPointerException, and the value returned is whatever the field holds at that
            // moment.
            return object.id;
        }
    }

    /**
     * Name under which the entity is stored, returned by getDbName.
     */
    public static final String __DB_NAME = "UserInfoFate";

    public static final String __ENTITY_NAME = "UserInfoFate";

    /**
     * Numeric entity id returned by getEntityId. It is a compile-time constant, so it is usable
     * before the static block runs.
     */
    public static final int __ENTITY_ID = 7;

    /**
     * Class literal for the described entity, returned by getEntityClass.
     */
    public static final Class<UserInfoFate> __ENTITY_CLASS = UserInfoFate.class;

    /**
     * Created during class initialization, before the static block. It is the only cursor factory
     * this class ever returns.
     */
    public static final CursorFactory<UserInfoFate> __CURSOR_FACTORY = new UserInfoFateCursor.Factory();

    /**
     * Package-private, unlike the other statics. Outside code reaches it only through getIdGetter.
     */
    static final UserInfoFateIdGetter __ID_GETTER = new UserInfoFateIdGetter();

    /**
     * Must come before the static block. Static initializers run in textual order, so if this line
     * moved below the block, every Property would be constructed with a null owner.
     */
    public static final UserInfoFate_ __INSTANCE = new UserInfoFate_();

    static {
        // Arguments are owner, ordinal 0, property id 1, value type long, field name "id", the
        // flag true that marks the primary key, and the stored name "id". No other property passes
        // the last two arguments.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // Every other property uses the five-argument form: owner, ordinal, property id, value
        // type and name. Ordinals run from 0 to 108 with no gaps, in the same order as the field
        // declarations. The value types used are String, int and boolean.
        firstPerfectArchiveTip = new Property<>(__INSTANCE, 1, 2, String.class, "firstPerfectArchiveTip");
        // isCompanySearch is an int, although several other is-prefixed properties, such as
        // isMatchmaker two lines below, are Strings. Each value type here records what is stored
        // for that field.
        isCompanySearch = new Property<>(__INSTANCE, 2, 3, int.class, "isCompanySearch");
        constellation = new Property<>(__INSTANCE, 3, 4, String.class, "constellation");
        isMatchmaker = new Property<>(__INSTANCE, 4, 5, String.class, "isMatchmaker");
        companyIndustry = new Property<>(__INSTANCE, 5, 6, String.class, "companyIndustry");
        drinking = new Property<>(__INSTANCE, 6, 7, String.class, "drinking");
        serviceProvinceCode = new Property<>(__INSTANCE, 7, 8, String.class, "serviceProvinceCode");
        portraitStatus = new Property<>(__INSTANCE, 8, 9, int.class, "portraitStatus");
        publicMatchmakerStatus = new Property<>(__INSTANCE, 9, 10, String.class, "publicMatchmakerStatus");
        cityCode = new Property<>(__INSTANCE, 10, 11, String.class, "cityCode");
        expiryDays = new Property<>(__INSTANCE, 11, 12, int.class, "expiryDays");
        matchmakerManageStatus = new Property<>(__INSTANCE, 12, 13, int.class, "matchmakerManageStatus");
        house = new Property<>(__INSTANCE, 13, 14, String.class, "house");
        houseLoan = new Property<>(__INSTANCE, 14, 15, String.class, "houseLoan");
        height = new Property<>(__INSTANCE, 15, 16, String.class, "height");
        income = new Property<>(__INSTANCE, 16, 17, String.class, "income");
        firstUserPortraitApprovalTip = new Property<>(__INSTANCE, 17, 18, String.class, "firstUserPortraitApprovalTip");
        age = new Property<>(__INSTANCE, 18, 19, int.class, "age");
        portraitBoxPic = new Property<>(__INSTANCE, 19, 20, String.class, "portraitBoxPic");
        userId = new Property<>(__INSTANCE, 20, 21, String.class, "userId");
        authPortraitUrl = new Property<>(__INSTANCE, 21, 22, String.class, "authPortraitUrl");
        points = new Property<>(__INSTANCE, 22, 23, int.class, "points");
        firstCompanyAuthTip = new Property<>(__INSTANCE, 23, 24, String.class, "firstCompanyAuthTip");
        firstPerfectBasicInfoTip = new Property<>(__INSTANCE, 24, 25, String.class, "firstPerfectBasicInfoTip");
        companyAdminAuthStatus = new Property<>(__INSTANCE, 25, 26, String.class, "companyAdminAuthStatus");
        signature = new Property<>(__INSTANCE, 26, 27, String.class, "signature");
        memberNo = new Property<>(__INSTANCE, 27, 28, String.class, "memberNo");
        companyAuthStatus = new Property<>(__INSTANCE, 28, 29, String.class, "companyAuthStatus");
        userRealNameAuthToDayNum = new Property<>(__INSTANCE, 29, 30, int.class, "userRealNameAuthToDayNum");
        holidayThemeAndroidFileName = new Property<>(__INSTANCE, 30, 31, String.class, "holidayThemeAndroidFileName");
        perfectionTip = new Property<>(__INSTANCE, 31, 32, String.class, "perfectionTip");
        nickname = new Property<>(__INSTANCE, 32, 33, String.class, "nickname");
        household = new Property<>(__INSTANCE, 33, 34, String.class, "household");
        nativePlace = new Property<>(__INSTANCE, 34, 35, String.class, "nativePlace");
        matchmakerShopStatus = new Property<>(__INSTANCE, 35, 36, int.class, "matchmakerShopStatus");
        messageBoxPic = new Property<>(__INSTANCE, 36, 37, String.class, "messageBoxPic");
        companyName = new Property<>(__INSTANCE, 37, 38, String.class, "companyName");
        matchmakerStatus = new Property<>(__INSTANCE, 38, 39, int.class, "matchmakerStatus");
        matchmakerId = new Property<>(__INSTANCE, 39, 40, String.class, "matchmakerId");
        nation = new Property<>(__INSTANCE, 40, 41, String.class, "nation");
        marriageHistory = new Property<>(__INSTANCE, 41, 42, String.class, "marriageHistory");
        // From here on, the ordinal and the property id are no longer the same number. hasChild
        // has ordinal 42 but property id 104. The next entry, bloodType, goes back to matching
        // values (43 and 43), and that holds through isCompanyAdmin (49 and 49).
        hasChild = new Property<>(__INSTANCE, 42, 104, String.class, "hasChild");
        bloodType = new Property<>(__INSTANCE, 43, 43, String.class, "bloodType");
        portraitUrl = new Property<>(__INSTANCE, 44, 44, String.class, "portraitUrl");
        // isCompanyAuth is the first boolean property. The other boolean properties in this block
        // are isSamePrefecture, codeUpdate, isFocus, isConcernToMe and isRecommend.
        isCompanyAuth = new Property<>(__INSTANCE, 45, 45, boolean.class, "isCompanyAuth");
        serviceCityCode = new Property<>(__INSTANCE, 46, 46, String.class, "serviceCityCode");
        concealName = new Property<>(__INSTANCE, 47, 47, String.class, "concealName");
        favoriteSport = new Property<>(__INSTANCE, 48, 48, String.class, "favoriteSport");
        isCompanyAdmin = new Property<>(__INSTANCE, 49, 49, int.class, "isCompanyAdmin");
        // The three prefecture entries take ordinals 50 to 52 but property ids 109 to 111. After
        // them, userRealNameAuthStatus has ordinal 53 and id 50, and from there each id equals its
        // ordinal minus 3. For example, sex has ordinal 59 and id 56. That offset holds through
        // isConcernToMe, which has ordinal 101 and id 98.
        isSamePrefecture = new Property<>(__INSTANCE, 50, 109, boolean.class, "isSamePrefecture");
        otherUserPrefectureOpenFlag = new Property<>(__INSTANCE, 51, 110, int.class, "otherUserPrefectureOpenFlag");
        selfPrefectureOpenFlag = new Property<>(__INSTANCE, 52, 111, int.class, "selfPrefectureOpenFlag");
        userRealNameAuthStatus = new Property<>(__INSTANCE, 53, 50, int.class, "userRealNameAuthStatus");
        notPerfectionTip = new Property<>(__INSTANCE, 54, 51, String.class, "notPerfectionTip");
        userEducationAuthStatus = new Property<>(__INSTANCE, 55, 52, int.class, "userEducationAuthStatus");
        car = new Property<>(__INSTANCE, 56, 53, String.class, "car");
        birthday = new Property<>(__INSTANCE, 57, 54, String.class, "birthday");
        companyAuthRefuse = new Property<>(__INSTANCE, 58, 55, String.class, "companyAuthRefuse");
        sex = new Property<>(__INSTANCE, 59, 56, int.class, "sex");
        weight = new Property<>(__INSTANCE, 60, 57, String.class, "weight");
        holidayThemeIOSVersion = new Property<>(__INSTANCE, 61, 58, String.class, "holidayThemeIOSVersion");
        userCarAuthStatus = new Property<>(__INSTANCE, 62, 59, int.class, "userCarAuthStatus");
        userHouseAuthStatus = new Property<>(__INSTANCE, 63, 60, int.class, "userHouseAuthStatus");
        provinceCode = new Property<>(__INSTANCE, 64, 61, String.class, "provinceCode");
        loveType = new Property<>(__INSTANCE, 65, 62, String.class, "loveType");
        homeBackgroundPic = new Property<>(__INSTANCE, 66, 63, String.class, "homeBackgroundPic");
        favoriteMovie = new Property<>(__INSTANCE, 67, 64, String.class, "favoriteMovie");
        zodiac = new Property<>(__INSTANCE, 68, 65, String.class, "zodiac");
        smoking = new Property<>(__INSTANCE, 69, 66, String.class, "smoking");
        cooking = new Property<>(__INSTANCE, 70, 67, String.class, "cooking");
        pet = new Property<>(__INSTANCE, 71, 68, String.class, "pet");
        huanxinId = new Property<>(__INSTANCE, 72, 69, String.class, "huanxinId");
        edu = new Property<>(__INSTANCE, 73, 70, String.class, "edu");
        makeFriendStatus = new Property<>(__INSTANCE, 74, 71, int.class, "makeFriendStatus");
        hasManageCompany = new Property<>(__INSTANCE, 75, 72, String.class, "hasManageCompany");
        firstJobType = new Property<>(__INSTANCE, 76, 73, String.class, "firstJobType");
        tags = new Property<>(__INSTANCE, 77, 74, String.class, "tags");
        favoriteBook = new Property<>(__INSTANCE, 78, 75, String.class, "favoriteBook");
        holidayThemeIOSFileName = new Property<>(__INSTANCE, 79, 76, String.class, "holidayThemeIOSFileName");
        expiryDate = new Property<>(__INSTANCE, 80, 77, String.class, "expiryDate");
        // codeUpdate follows the same offset: ordinal 81 minus 3 gives property id 78.
        codeUpdate = new Property<>(__INSTANCE, 81, 78, boolean.class, "codeUpdate");
        identificationPic = new Property<>(__INSTANCE, 82, 79, String.class, "identificationPic");
        messageBoxColor = new Property<>(__INSTANCE, 83, 80, String.class, "messageBoxColor");
        holidayThemeAndroidVersion = new Property<>(__INSTANCE, 84, 81, String.class, "holidayThemeAndroidVersion");
        departmentName = new Property<>(__INSTANCE, 85, 82, String.class, "departmentName");
        guidePerfectInfoStatus = new Property<>(__INSTANCE, 86, 83, int.class, "guidePerfectInfoStatus");
        isCompanyShow = new Property<>(__INSTANCE, 87, 84, int.class, "isCompanyShow");
        companyNameStatus = new Property<>(__INSTANCE, 88, 85, int.class, "companyNameStatus");
        secondJobType = new Property<>(__INSTANCE, 89, 86, String.class, "secondJobType");
        companyType = new Property<>(__INSTANCE, 90, 87, String.class, "companyType");
        realName = new Property<>(__INSTANCE, 91, 88, String.class, "realName");
        activeRegistStatus = new Property<>(__INSTANCE, 92, 89, int.class, "activeRegistStatus");
        companyId = new Property<>(__INSTANCE, 93, 90, String.class, "companyId");
        firstPerfectMateSelectionTip = new Property<>(__INSTANCE, 94, 91, String.class, "firstPerfectMateSelectionTip");
        remark = new Property<>(__INSTANCE, 95, 92, String.class, "remark");
        auditTime = new Property<>(__INSTANCE, 96, 93, String.class, "auditTime");
        concernType = new Property<>(__INSTANCE, 97, 94, int.class, "concernType");
        distance = new Property<>(__INSTANCE, 98, 95, String.class, "distance");
        isFocus = new Property<>(__INSTANCE, 99, 96, boolean.class, "isFocus");
        userlikeStatus = new Property<>(__INSTANCE, 100, 97, int.class, "userlikeStatus");
        isConcernToMe = new Property<>(__INSTANCE, 101, 98, boolean.class, "isConcernToMe");
        // portraitShowStatus is back to matching values (102 and 102). The next three,
        // adminHuanxinId, isDouble and phone, sit two above their ordinals (103 to 105, 104 to
        // 106, 105 to 107).
        portraitShowStatus = new Property<>(__INSTANCE, 102, 102, String.class, "portraitShowStatus");
        adminHuanxinId = new Property<>(__INSTANCE, 103, 105, String.class, "adminHuanxinId");
        isDouble = new Property<>(__INSTANCE, 104, 106, int.class, "isDouble");
        phone = new Property<>(__INSTANCE, 105, 107, String.class, "phone");
        // The last three entries sit seven below their ordinals: isRecommend is 106 to 99,
        // isVIPUser is 107 to 100 and userType is 108 to 101. Across the whole block, every
        // property id is distinct, and none repeats another entry's id.
        isRecommend = new Property<>(__INSTANCE, 106, 99, boolean.class, "isRecommend");
        isVIPUser = new Property<>(__INSTANCE, 107, 100, int.class, "isVIPUser");
        userType = new Property<>(__INSTANCE, 108, 101, int.class, "userType");
    }

    /**
     * Declared after the static block so that every field it lists is already assigned; placed
     * earlier, it would capture 109 nulls. Each entry's position must equal the ordinal given in
     * its constructor, so reordering the list or the block without reordering the other breaks the
     * index-to-property mapping. The array is created as a raw Property[] because Java cannot
     * create a generic array directly, and it is then assigned to the typed field.
     */
    public static final Property<UserInfoFate>[] __ALL_PROPERTIES = new Property[]{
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
            phone,
            isRecommend,
            isVIPUser,
            userType
    };

    /**
     * An alias for id, assigned after the static block so that it never holds null. getIdProperty
     * returns it, and it refers to the same object as id.
     */
    public static final Property<UserInfoFate> __ID_PROPERTY = id;

}
