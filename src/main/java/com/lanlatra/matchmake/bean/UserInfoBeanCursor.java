/*
 * Maps UserInfoBean objects onto ObjectBox's native storage, so that a box of UserInfoBean can
 * read ids and write whole objects through one cursor handle. The static fields resolve each
 * property's numeric id from the UserInfoBean_ metadata once, when the class loads. put then
 * streams the entity's values to the native cursor in fixed-size batches: first strings four at a
 * time, then mixed batches that carry numeric and boolean values. The first batch opens the write
 * and the last one closes it. The nested Factory is how a transaction obtains a new cursor of this
 * type for a native handle.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @see UserInfoBean
 */
public final class UserInfoBeanCursor extends Cursor<UserInfoBean> {
    /**
     * Reads the entity's id for getId, so the base Cursor can find an object's key without knowing
     * how UserInfoBean stores it.
     */
    private final static UserInfoBean_.UserInfoBeanIdGetter ID_GETTER = UserInfoBean_.__ID_GETTER;

    /**
     * Each __ID_ constant holds the numeric id of one property, read from UserInfoBean_ when the
     * class loads. put passes these ids to the native collect calls next to their values. It
     * passes 0 instead of an id when a slot should be left unwritten. A new persisted property
     * needs both a constant here and a slot in one of put's calls; without the slot it is never
     * written.
     */
    private final static int __ID_firstPerfectArchiveTip =
            UserInfoBean_.firstPerfectArchiveTip.id;
    /**
     * Used in a numeric slot of the first collect313311 call rather than in a string batch,
     * because its value comes from a getter that the call takes as a number.
     */
    private final static int __ID_isCompanySearch = UserInfoBean_.isCompanySearch.id;
    private final static int __ID_constellation = UserInfoBean_.constellation.id;
    private final static int __ID_isMatchmaker = UserInfoBean_.isMatchmaker.id;
    private final static int __ID_companyIndustry = UserInfoBean_.companyIndustry.id;
    private final static int __ID_drinking = UserInfoBean_.drinking.id;
    private final static int __ID_serviceProvinceCode =
            UserInfoBean_.serviceProvinceCode.id;
    private final static int __ID_portraitStatus = UserInfoBean_.portraitStatus.id;
    private final static int __ID_publicMatchmakerStatus =
            UserInfoBean_.publicMatchmakerStatus.id;
    private final static int __ID_cityCode = UserInfoBean_.cityCode.id;
    private final static int __ID_expiryDays = UserInfoBean_.expiryDays.id;
    private final static int __ID_matchmakerManageStatus =
            UserInfoBean_.matchmakerManageStatus.id;
    private final static int __ID_house = UserInfoBean_.house.id;
    private final static int __ID_houseLoan = UserInfoBean_.houseLoan.id;
    private final static int __ID_height = UserInfoBean_.height.id;
    private final static int __ID_income = UserInfoBean_.income.id;
    private final static int __ID_firstUserPortraitApprovalTip =
            UserInfoBean_.firstUserPortraitApprovalTip.id;
    private final static int __ID_age = UserInfoBean_.age.id;
    private final static int __ID_portraitBoxPic = UserInfoBean_.portraitBoxPic.id;
    private final static int __ID_userId = UserInfoBean_.userId.id;
    private final static int __ID_authPortraitUrl = UserInfoBean_.authPortraitUrl.id;
    private final static int __ID_points = UserInfoBean_.points.id;
    private final static int __ID_firstCompanyAuthTip = UserInfoBean_.firstCompanyAuthTip.id;
    private final static int __ID_firstPerfectBasicInfoTip =
            UserInfoBean_.firstPerfectBasicInfoTip.id;
    private final static int __ID_companyAdminAuthStatus =
            UserInfoBean_.companyAdminAuthStatus.id;
    private final static int __ID_signature = UserInfoBean_.signature.id;
    private final static int __ID_memberNo = UserInfoBean_.memberNo.id;
    private final static int __ID_companyAuthStatus = UserInfoBean_.companyAuthStatus.id;
    private final static int __ID_userRealNameAuthToDayNum =
            UserInfoBean_.userRealNameAuthToDayNum.id;
    private final static int __ID_holidayThemeAndroidFileName =
            UserInfoBean_.holidayThemeAndroidFileName.id;
    private final static int __ID_perfectionTip = UserInfoBean_.perfectionTip.id;
    private final static int __ID_nickname = UserInfoBean_.nickname.id;
    private final static int __ID_household = UserInfoBean_.household.id;
    private final static int __ID_nativePlace = UserInfoBean_.nativePlace.id;
    private final static int __ID_matchmakerShopStatus =
            UserInfoBean_.matchmakerShopStatus.id;
    private final static int __ID_messageBoxPic = UserInfoBean_.messageBoxPic.id;
    private final static int __ID_companyName = UserInfoBean_.companyName.id;
    private final static int __ID_matchmakerStatus = UserInfoBean_.matchmakerStatus.id;
    private final static int __ID_matchmakerId = UserInfoBean_.matchmakerId.id;
    private final static int __ID_nation = UserInfoBean_.nation.id;
    private final static int __ID_marriageHistory = UserInfoBean_.marriageHistory.id;
    private final static int __ID_hasChild = UserInfoBean_.hasChild.id;
    private final static int __ID_bloodType = UserInfoBean_.bloodType.id;
    private final static int __ID_portraitUrl = UserInfoBean_.portraitUrl.id;
    private final static int __ID_isCompanyAuth = UserInfoBean_.isCompanyAuth.id;
    private final static int __ID_serviceCityCode = UserInfoBean_.serviceCityCode.id;
    private final static int __ID_concealName = UserInfoBean_.concealName.id;
    private final static int __ID_favoriteSport = UserInfoBean_.favoriteSport.id;
    private final static int __ID_isCompanyAdmin = UserInfoBean_.isCompanyAdmin.id;
    private final static int __ID_isSamePrefecture = UserInfoBean_.isSamePrefecture.id;
    private final static int __ID_otherUserPrefectureOpenFlag =
            UserInfoBean_.otherUserPrefectureOpenFlag.id;
    private final static int __ID_selfPrefectureOpenFlag =
            UserInfoBean_.selfPrefectureOpenFlag.id;
    private final static int __ID_userRealNameAuthStatus =
            UserInfoBean_.userRealNameAuthStatus.id;
    private final static int __ID_notPerfectionTip = UserInfoBean_.notPerfectionTip.id;
    private final static int __ID_userEducationAuthStatus =
            UserInfoBean_.userEducationAuthStatus.id;
    private final static int __ID_car = UserInfoBean_.car.id;
    private final static int __ID_birthday = UserInfoBean_.birthday.id;
    private final static int __ID_companyAuthRefuse = UserInfoBean_.companyAuthRefuse.id;
    private final static int __ID_sex = UserInfoBean_.sex.id;
    private final static int __ID_weight = UserInfoBean_.weight.id;
    private final static int __ID_holidayThemeIOSVersion =
            UserInfoBean_.holidayThemeIOSVersion.id;
    private final static int __ID_userCarAuthStatus = UserInfoBean_.userCarAuthStatus.id;
    private final static int __ID_userHouseAuthStatus =
            UserInfoBean_.userHouseAuthStatus.id;
    private final static int __ID_provinceCode = UserInfoBean_.provinceCode.id;
    private final static int __ID_loveType = UserInfoBean_.loveType.id;
    private final static int __ID_homeBackgroundPic = UserInfoBean_.homeBackgroundPic.id;
    private final static int __ID_favoriteMovie = UserInfoBean_.favoriteMovie.id;
    private final static int __ID_zodiac = UserInfoBean_.zodiac.id;
    private final static int __ID_smoking = UserInfoBean_.smoking.id;
    private final static int __ID_cooking = UserInfoBean_.cooking.id;
    private final static int __ID_pet = UserInfoBean_.pet.id;
    /**
     * Sent in the same four-string batch as edu, hasManageCompany and firstJobType.
     */
    private final static int __ID_huanxinId = UserInfoBean_.huanxinId.id;
    private final static int __ID_edu = UserInfoBean_.edu.id;
    private final static int __ID_makeFriendStatus = UserInfoBean_.makeFriendStatus.id;
    private final static int __ID_hasManageCompany = UserInfoBean_.hasManageCompany.id;
    private final static int __ID_firstJobType = UserInfoBean_.firstJobType.id;
    private final static int __ID_tags = UserInfoBean_.tags.id;
    private final static int __ID_favoriteBook = UserInfoBean_.favoriteBook.id;
    private final static int __ID_holidayThemeIOSFileName =
            UserInfoBean_.holidayThemeIOSFileName.id;
    private final static int __ID_expiryDate = UserInfoBean_.expiryDate.id;
    private final static int __ID_codeUpdate = UserInfoBean_.codeUpdate.id;
    private final static int __ID_identificationPic =
            UserInfoBean_.identificationPic.id;
    private final static int __ID_messageBoxColor = UserInfoBean_.messageBoxColor.id;
    private final static int __ID_holidayThemeAndroidVersion =
            UserInfoBean_.holidayThemeAndroidVersion.id;
    private final static int __ID_departmentName = UserInfoBean_.departmentName.id;
    private final static int __ID_guidePerfectInfoStatus =
            UserInfoBean_.guidePerfectInfoStatus.id;
    private final static int __ID_isCompanyShow = UserInfoBean_.isCompanyShow.id;
    private final static int __ID_companyNameStatus = UserInfoBean_.companyNameStatus.id;
    private final static int __ID_secondJobType = UserInfoBean_.secondJobType.id;
    private final static int __ID_companyType = UserInfoBean_.companyType.id;
    private final static int __ID_realName = UserInfoBean_.realName.id;
    private final static int __ID_activeRegistStatus = UserInfoBean_.activeRegistStatus.id;
    private final static int __ID_companyId = UserInfoBean_.companyId.id;
    private final static int __ID_firstPerfectMateSelectionTip =
            UserInfoBean_.firstPerfectMateSelectionTip.id;
    private final static int __ID_remark = UserInfoBean_.remark.id;
    private final static int __ID_auditTime = UserInfoBean_.auditTime.id;
    private final static int __ID_concernType = UserInfoBean_.concernType.id;
    private final static int __ID_distance = UserInfoBean_.distance.id;
    private final static int __ID_isFocus = UserInfoBean_.isFocus.id;
    private final static int __ID_userlikeStatus = UserInfoBean_.userlikeStatus.id;
    private final static int __ID_isConcernToMe = UserInfoBean_.isConcernToMe.id;
    private final static int __ID_portraitShowStatus =
            UserInfoBean_.portraitShowStatus.id;
    private final static int __ID_adminHuanxinId = UserInfoBean_.adminHuanxinId.id;
    private final static int __ID_isDouble = UserInfoBean_.isDouble.id;
    /**
     * Written as the third string of the first mixed batch. Its local id variable is __id2, not
     * the next number in the __id sequence.
     */
    private final static int __ID_phone = UserInfoBean_.phone.id;

    /**
     * Binds this object to a transaction and a native cursor handle, and passes the UserInfoBean_
     * entity metadata up so the base class knows which entity type the handle serves.
     */
    public UserInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserInfoBean entity) {
        // Delegates to the static getter, so the result is whatever id field the entity holds,
        // including 0 for an object that has not been stored yet.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserInfoBean entity) {
        String firstPerfectArchiveTip = entity.getFirstPerfectArchiveTip();
        // A null string gets id 0, which tells the native call to skip that slot. A null property
        // is therefore left out of the stored object rather than being written as an empty value.
        // For example, if getConstellation() returns null, __id10 is 0 and only the other three
        // strings of the first batch are written.
        int __id1 = firstPerfectArchiveTip != null
                ? __ID_firstPerfectArchiveTip : 0;
        String constellation = entity.getConstellation();
        int __id10 = constellation != null ? __ID_constellation : 0;
        String isMatchmaker = entity.getIsMatchmaker();
        int __id11 = isMatchmaker != null ? __ID_isMatchmaker : 0;
        String companyIndustry = entity.getCompanyIndustry();
        int __id12 = companyIndustry != null ? __ID_companyIndustry : 0;

        // Opens the write with PUT_FLAG_FIRST and key 0; the key is supplied only in the
        // completing call at the end. Each collect400000 call takes exactly four id/string pairs,
        // which is why the strings are gathered in groups of four.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, firstPerfectArchiveTip, __id10, constellation,
                __id11, isMatchmaker, __id12, companyIndustry);

        String drinking = entity.getDrinking();
        int __id13 = drinking != null ? __ID_drinking : 0;
        String serviceProvinceCode = entity.getServiceProvinceCode();
        int __id14 = serviceProvinceCode != null ? __ID_serviceProvinceCode : 0;
        String publicMatchmakerStatus = entity.getPublicMatchmakerStatus();
        int __id15 = publicMatchmakerStatus != null ? __ID_publicMatchmakerStatus : 0;
        String cityCode = entity.getCityCode();
        int __id16 = cityCode != null ? __ID_cityCode : 0;

        // Continuation batches pass key 0 and flags 0, so these strings are added to the object
        // opened by the first call instead of starting a new one.
        collect400000(this.cursor, 0, 0,
                __id13, drinking, __id14, serviceProvinceCode,
                __id15, publicMatchmakerStatus, __id16, cityCode);

        String house = entity.getHouse();
        int __id17 = house != null ? __ID_house : 0;
        String houseLoan = entity.getHouseLoan();
        int __id18 = houseLoan != null ? __ID_houseLoan : 0;
        String height = entity.getHeight();
        int __id19 = height != null ? __ID_height : 0;
        String income = entity.getIncome();
        int __id20 = income != null ? __ID_income : 0;

        // Height and income are read as strings like the other fields here, so they go through
        // string batches, not numeric slots.
        collect400000(this.cursor, 0, 0,
                __id17, house, __id18, houseLoan,
                __id19, height, __id20, income);

        String firstUserPortraitApprovalTip = entity.getFirstUserPortraitApprovalTip();
        int __id21 = firstUserPortraitApprovalTip != null
                ? __ID_firstUserPortraitApprovalTip : 0;
        String portraitBoxPic = entity.getPortraitBoxPic();
        int __id22 = portraitBoxPic != null ? __ID_portraitBoxPic : 0;
        String userId = entity.getUserId();
        int __id23 = userId != null ? __ID_userId : 0;
        String authPortraitUrl = entity.getAuthPortraitUrl();
        int __id24 = authPortraitUrl != null ? __ID_authPortraitUrl : 0;

        // userId is stored as a string property alongside the entity's numeric id, which is kept
        // separately and supplied only when the write completes.
        collect400000(this.cursor, 0, 0,
                __id21, firstUserPortraitApprovalTip, __id22, portraitBoxPic,
                __id23, userId, __id24, authPortraitUrl);

        String firstCompanyAuthTip = entity.getFirstCompanyAuthTip();
        int __id25 = firstCompanyAuthTip != null
                ? __ID_firstCompanyAuthTip : 0;
        String firstPerfectBasicInfoTip = entity.getFirstPerfectBasicInfoTip();
        int __id26 = firstPerfectBasicInfoTip != null
                ? __ID_firstPerfectBasicInfoTip : 0;
        String companyAdminAuthStatus = entity.getCompanyAdminAuthStatus();
        int __id27 = companyAdminAuthStatus != null
                ? __ID_companyAdminAuthStatus : 0;
        String signature = entity.getSignature();
        int __id28 = signature != null ? __ID_signature : 0;

        // Every string batch follows the same rule: a slot whose id is 0 is ignored, while the
        // non-null strings in the same call are still written.
        collect400000(this.cursor, 0, 0,
                __id25, firstCompanyAuthTip, __id26, firstPerfectBasicInfoTip,
                __id27, companyAdminAuthStatus, __id28, signature);

        String memberNo = entity.getMemberNo();
        int __id29 = memberNo != null ? __ID_memberNo : 0;
        String companyAuthStatus = entity.getCompanyAuthStatus();
        int __id30 = companyAuthStatus != null ? __ID_companyAuthStatus : 0;
        String holidayThemeAndroidFileName = entity.getHolidayThemeAndroidFileName();
        int __id31 = holidayThemeAndroidFileName != null
                ? __ID_holidayThemeAndroidFileName : 0;
        String perfectionTip = entity.getPerfectionTip();
        int __id32 = perfectionTip != null ? __ID_perfectionTip : 0;

        // The grouping of properties into batches follows no meaning of its own. Any property may
        // move to another batch as long as each call still has exactly four pairs.
        collect400000(this.cursor, 0, 0,
                __id29, memberNo, __id30, companyAuthStatus,
                __id31, holidayThemeAndroidFileName, __id32, perfectionTip);

        String nickname = entity.getNickname();
        int __id33 = nickname != null ? __ID_nickname : 0;
        String household = entity.getHousehold();
        int __id34 = household != null ? __ID_household : 0;
        String nativePlace = entity.getNativePlace();
        int __id35 = nativePlace != null ? __ID_nativePlace : 0;
        String messageBoxPic = entity.getMessageBoxPic();
        int __id36 = messageBoxPic != null ? __ID_messageBoxPic : 0;

        // Like every string batch, this one holds four properties; a fifth property would need
        // another call or a free slot elsewhere.
        collect400000(this.cursor, 0, 0,
                __id33, nickname, __id34, household,
                __id35, nativePlace, __id36, messageBoxPic);

        String companyName = entity.getCompanyName();
        int __id37 = companyName != null ? __ID_companyName : 0;
        String matchmakerId = entity.getMatchmakerId();
        int __id38 = matchmakerId != null ? __ID_matchmakerId : 0;
        String nation = entity.getNation();
        int __id39 = nation != null ? __ID_nation : 0;
        String marriageHistory = entity.getMarriageHistory();
        int __id40 = marriageHistory != null ? __ID_marriageHistory : 0;

        // companyName and matchmakerId travel together only because they fill the same four-slot
        // batch.
        collect400000(this.cursor, 0, 0,
                __id37, companyName, __id38, matchmakerId,
                __id39, nation, __id40, marriageHistory);

        String hasChild = entity.getHasChild();
        int __id41 = hasChild != null ? __ID_hasChild : 0;
        String bloodType = entity.getBloodType();
        int __id42 = bloodType != null ? __ID_bloodType : 0;
        String portraitUrl = entity.getPortraitUrl();
        int __id43 = portraitUrl != null ? __ID_portraitUrl : 0;
        String serviceCityCode = entity.getServiceCityCode();
        int __id44 = serviceCityCode != null ? __ID_serviceCityCode : 0;

        // portraitUrl, like the other picture fields, is stored as a plain string.
        collect400000(this.cursor, 0, 0,
                __id41, hasChild, __id42, bloodType,
                __id43, portraitUrl, __id44, serviceCityCode);

        String concealName = entity.getConcealName();
        int __id45 = concealName != null ? __ID_concealName : 0;
        String favoriteSport = entity.getFavoriteSport();
        int __id46 = favoriteSport != null ? __ID_favoriteSport : 0;
        String notPerfectionTip = entity.getNotPerfectionTip();
        int __id47 = notPerfectionTip != null ? __ID_notPerfectionTip : 0;
        String car = entity.getCar();
        int __id48 = car != null ? __ID_car : 0;

        // Another continuation batch; the null rule above decides which of its four strings reach
        // the native side.
        collect400000(this.cursor, 0, 0,
                __id45, concealName, __id46, favoriteSport,
                __id47, notPerfectionTip, __id48, car);

        String birthday = entity.getBirthday();
        int __id49 = birthday != null ? __ID_birthday : 0;
        String companyAuthRefuse = entity.getCompanyAuthRefuse();
        int __id50 = companyAuthRefuse != null ? __ID_companyAuthRefuse : 0;
        String weight = entity.getWeight();
        int __id51 = weight != null ? __ID_weight : 0;
        String holidayThemeIOSVersion = entity.getHolidayThemeIOSVersion();
        int __id52 = holidayThemeIOSVersion != null ? __ID_holidayThemeIOSVersion : 0;

        // birthday is a string here, so no date conversion happens on the way to storage.
        collect400000(this.cursor, 0, 0,
                __id49, birthday, __id50, companyAuthRefuse,
                __id51, weight, __id52, holidayThemeIOSVersion);

        String provinceCode = entity.getProvinceCode();
        int __id53 = provinceCode != null ? __ID_provinceCode : 0;
        String loveType = entity.getLoveType();
        int __id54 = loveType != null ? __ID_loveType : 0;
        String homeBackgroundPic = entity.getHomeBackgroundPic();
        int __id55 = homeBackgroundPic != null ? __ID_homeBackgroundPic : 0;
        String favoriteMovie = entity.getFavoriteMovie();
        int __id56 = favoriteMovie != null ? __ID_favoriteMovie : 0;

        // Continuation batch; flags stay 0 until the final call.
        collect400000(this.cursor, 0, 0,
                __id53, provinceCode, __id54, loveType,
                __id55, homeBackgroundPic, __id56, favoriteMovie);

        String zodiac = entity.getZodiac();
        int __id57 = zodiac != null ? __ID_zodiac : 0;
        String smoking = entity.getSmoking();
        int __id58 = smoking != null ? __ID_smoking : 0;
        String cooking = entity.getCooking();
        int __id59 = cooking != null ? __ID_cooking : 0;
        String pet = entity.getPet();
        int __id60 = pet != null ? __ID_pet : 0;

        // zodiac, smoking, cooking and pet fill the four slots of this batch.
        collect400000(this.cursor, 0, 0,
                __id57, zodiac, __id58, smoking,
                __id59, cooking, __id60, pet);

        String huanxinId = entity.getHuanxinId();
        int __id61 = huanxinId != null ? __ID_huanxinId : 0;
        String edu = entity.getEdu();
        int __id62 = edu != null ? __ID_edu : 0;
        String hasManageCompany = entity.getHasManageCompany();
        int __id63 = hasManageCompany != null ? __ID_hasManageCompany : 0;
        String firstJobType = entity.getFirstJobType();
        int __id64 = firstJobType != null ? __ID_firstJobType : 0;

        // huanxinId is written here, and adminHuanxinId later in the first mixed batch.
        collect400000(this.cursor, 0, 0,
                __id61, huanxinId, __id62, edu,
                __id63, hasManageCompany, __id64, firstJobType);

        String tags = entity.getTags();
        int __id65 = tags != null ? __ID_tags : 0;
        String favoriteBook = entity.getFavoriteBook();
        int __id66 = favoriteBook != null ? __ID_favoriteBook : 0;
        String holidayThemeIOSFileName = entity.getHolidayThemeIOSFileName();
        int __id67 = holidayThemeIOSFileName != null
                ? __ID_holidayThemeIOSFileName : 0;
        String expiryDate = entity.getExpiryDate();
        int __id68 = expiryDate != null ? __ID_expiryDate : 0;

        // expiryDate is stored as a string, while expiryDays goes through a numeric slot in the
        // first mixed batch.
        collect400000(this.cursor, 0, 0,
                __id65, tags, __id66, favoriteBook,
                __id67, holidayThemeIOSFileName, __id68, expiryDate);

        String identificationPic = entity.getIdentificationPic();
        int __id69 = identificationPic != null ? __ID_identificationPic : 0;
        String messageBoxColor = entity.getMessageBoxColor();
        int __id70 = messageBoxColor != null ? __ID_messageBoxColor : 0;
        String holidayThemeAndroidVersion = entity.getHolidayThemeAndroidVersion();
        int __id71 = holidayThemeAndroidVersion != null
                ? __ID_holidayThemeAndroidVersion : 0;
        String departmentName = entity.getDepartmentName();
        int __id72 = departmentName != null ? __ID_departmentName : 0;

        // Continuation batch of four strings.
        collect400000(this.cursor, 0, 0,
                __id69, identificationPic, __id70, messageBoxColor,
                __id71, holidayThemeAndroidVersion, __id72, departmentName);

        String secondJobType = entity.getSecondJobType();
        int __id73 = secondJobType != null ? __ID_secondJobType : 0;
        String companyType = entity.getCompanyType();
        int __id74 = companyType != null ? __ID_companyType : 0;
        String realName = entity.getRealName();
        int __id75 = realName != null ? __ID_realName : 0;
        String companyId = entity.getCompanyId();
        int __id76 = companyId != null ? __ID_companyId : 0;

        // realName and companyId are both strings, each skipped when null.
        collect400000(this.cursor, 0, 0,
                __id73, secondJobType, __id74, companyType,
                __id75, realName, __id76, companyId);

        String firstPerfectMateSelectionTip = entity.getFirstPerfectMateSelectionTip();
        int __id77 = firstPerfectMateSelectionTip != null
                ? __ID_firstPerfectMateSelectionTip : 0;
        String remark = entity.getRemark();
        int __id78 = remark != null ? __ID_remark : 0;
        String auditTime = entity.getAuditTime();
        int __id79 = auditTime != null ? __ID_auditTime : 0;
        String distance = entity.getDistance();
        int __id80 = distance != null ? __ID_distance : 0;

        // The last pure-string batch; the remaining three strings are carried by the first
        // collect313311 call.
        collect400000(this.cursor, 0, 0,
                __id77, firstPerfectMateSelectionTip, __id78, remark,
                __id79, auditTime, __id80, distance);

        String portraitShowStatus = entity.getPortraitShowStatus();
        int __id81 = portraitShowStatus != null ? __ID_portraitShowStatus : 0;
        String adminHuanxinId = entity.getAdminHuanxinId();
        int __id82 = adminHuanxinId != null ? __ID_adminHuanxinId : 0;
        String phone = entity.getPhone();
        // The phone value goes into the first mixed batch as its third string.
        int __id2 = phone != null ? __ID_phone : 0;

        // collect313311 carries three string slots and one byte-array slot, followed by numeric
        // slots. The byte-array slot is left empty as 0/null. The six id/value pairs after it
        // carry numeric properties, and the trailing two pairs are 0/0, so nothing is written for
        // them. The numeric pairs always use the real ids, because these values are never checked
        // for null here.
        collect313311(this.cursor, 0, 0,
                __id81, portraitShowStatus, __id82, adminHuanxinId,
                __id2, phone, 0, null,
                __ID_isCompanySearch, entity.getIsCompanySearch(),
                __ID_portraitStatus, entity.getPortraitStatus(),
                __ID_expiryDays, entity.getExpiryDays(),
                __ID_matchmakerManageStatus, entity.getMatchmakerManageStatus(),
                __ID_age, entity.getAge(),
                __ID_points, entity.getPoints(),
                0, 0,
                0, 0);

        // In the remaining mixed batches every string and byte-array slot is 0/null, so each call
        // only adds six more numeric properties.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_userRealNameAuthToDayNum, entity.getUserRealNameAuthToDayNum(),
                __ID_matchmakerShopStatus, entity.getMatchmakerShopStatus(),
                __ID_matchmakerStatus, entity.getMatchmakerStatus(),
                __ID_isCompanyAdmin, entity.getIsCompanyAdmin(),
                __ID_otherUserPrefectureOpenFlag, entity.getOtherUserPrefectureOpenFlag(),
                __ID_selfPrefectureOpenFlag, entity.getSelfPrefectureOpenFlag(),
                0, 0,
                0, 0);

        // Same shape as the previous call. sex and the authentication statuses are stored as
        // numbers.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_userRealNameAuthStatus, entity.getUserRealNameAuthStatus(),
                __ID_userEducationAuthStatus, entity.getUserEducationAuthStatus(),
                __ID_sex, entity.getSex(),
                __ID_userCarAuthStatus, entity.getUserCarAuthStatus(),
                __ID_userHouseAuthStatus, entity.getUserHouseAuthStatus(),
                __ID_makeFriendStatus, entity.getMakeFriendStatus(),
                0, 0,
                0, 0);

        // The last continuation batch; it still passes key 0 and flag 0, so the object stays open
        // for the completing call.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_guidePerfectInfoStatus, entity.getGuidePerfectInfoStatus(),
                __ID_isCompanyShow, entity.getIsCompanyShow(),
                __ID_companyNameStatus, entity.getCompanyNameStatus(),
                __ID_activeRegistStatus, entity.getActiveRegistStatus(),
                __ID_concernType, entity.getConcernType(),
                __ID_userlikeStatus, entity.getUserlikeStatus(),
                0, 0,
                0, 0);

        // Closes the write. It passes entity.id as the key together with PUT_FLAG_COMPLETE, and
        // the call returns the id under which the object was stored. With an id of 0, ObjectBox
        // stores the entity as a new object and returns the id it assigned; with an existing id,
        // the stored object with that id is replaced.
        long id = collect313311(this.cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_isDouble, entity.getIsDouble(),
                __ID_isCompanyAuth, entity.isIsCompanyAuth() ? 1 : 0,
                __ID_isSamePrefecture, entity.isSamePrefecture() ? 1 : 0,
                __ID_codeUpdate, entity.isCodeUpdate() ? 1 : 0,
                __ID_isFocus, entity.isFocus() ? 1 : 0,
                __ID_isConcernToMe, entity.isConcernToMe() ? 1 : 0,
                0, 0,
                0, 0);
        // Writes the returned id back into the entity. A later put of the same instance then
        // updates that object instead of inserting another one, and getId reports the stored key.
        entity.id = id;
        // The caller receives the same id that now sits in entity.id.
        return id;
    }

    /**
     * Lets ObjectBox create a UserInfoBeanCursor whenever a transaction needs one for this entity.
     * It passes the transaction, the native handle and the store straight through to the
     * constructor.
     */
    static final class Factory implements CursorFactory<UserInfoBean> {
        @Override
        public Cursor<UserInfoBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Returns a new cursor on each call; the factory itself holds no state.
            return new UserInfoBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
