/*
 * Stores UserInfoFate objects through a native ObjectBox cursor and reports their ids. put reads
 * each property through the entity's getters and pairs every value with its property id from the
 * UserInfoFate_ metadata. It sends those pairs in batches of fixed size: the string batches first,
 * then the number batches, then a closing call that stores the object and returns its id. All
 * these calls form one sequence on the same native cursor, opened by the call flagged first and
 * closed by the final call, so their order matters. The nested Factory lets the library create
 * this cursor for a transaction.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "UserInfoFate".
 */
public final class UserInfoFateCursor extends Cursor<UserInfoFate> {

  /**
   * Id accessor taken from the UserInfoFate_ metadata; getId uses it so this cursor does not need
   * to know how the entity holds its id.
   */
  private final static UserInfoFate_.UserInfoFateIdGetter ID_GETTER
      = UserInfoFate_.__ID_GETTER;

  /**
   * Property ids copied from the UserInfoFate_ metadata when the class loads. put hands each one
   * to the native cursor to name the stored property a value belongs to, always in a slot that
   * fits the value's type: string ids in string slots, number ids in number slots.
   */
  private final static int __ID_firstPerfectArchiveTip
      = UserInfoFate_.firstPerfectArchiveTip.id;
  private final static int __ID_isCompanySearch
      = UserInfoFate_.isCompanySearch.id;
  private final static int __ID_constellation
      = UserInfoFate_.constellation.id;
  private final static int __ID_isMatchmaker
      = UserInfoFate_.isMatchmaker.id;
  private final static int __ID_companyIndustry
      = UserInfoFate_.companyIndustry.id;
  private final static int __ID_drinking
      = UserInfoFate_.drinking.id;
  private final static int __ID_serviceProvinceCode
      = UserInfoFate_.serviceProvinceCode.id;
  private final static int __ID_portraitStatus
      = UserInfoFate_.portraitStatus.id;
  private final static int __ID_publicMatchmakerStatus
      = UserInfoFate_.publicMatchmakerStatus.id;
  private final static int __ID_cityCode
      = UserInfoFate_.cityCode.id;
  private final static int __ID_expiryDays
      = UserInfoFate_.expiryDays.id;
  private final static int __ID_matchmakerManageStatus
      = UserInfoFate_.matchmakerManageStatus.id;
  private final static int __ID_house
      = UserInfoFate_.house.id;
  private final static int __ID_houseLoan
      = UserInfoFate_.houseLoan.id;
  private final static int __ID_height
      = UserInfoFate_.height.id;
  private final static int __ID_income
      = UserInfoFate_.income.id;
  private final static int __ID_firstUserPortraitApprovalTip
      = UserInfoFate_.firstUserPortraitApprovalTip.id;
  private final static int __ID_age
      = UserInfoFate_.age.id;
  private final static int __ID_portraitBoxPic
      = UserInfoFate_.portraitBoxPic.id;
  private final static int __ID_userId
      = UserInfoFate_.userId.id;
  private final static int __ID_authPortraitUrl
      = UserInfoFate_.authPortraitUrl.id;
  private final static int __ID_points
      = UserInfoFate_.points.id;
  private final static int __ID_firstCompanyAuthTip
      = UserInfoFate_.firstCompanyAuthTip.id;
  private final static int __ID_firstPerfectBasicInfoTip
      = UserInfoFate_.firstPerfectBasicInfoTip.id;
  private final static int __ID_companyAdminAuthStatus
      = UserInfoFate_.companyAdminAuthStatus.id;
  private final static int __ID_signature
      = UserInfoFate_.signature.id;
  private final static int __ID_memberNo
      = UserInfoFate_.memberNo.id;
  private final static int __ID_companyAuthStatus
      = UserInfoFate_.companyAuthStatus.id;
  private final static int __ID_userRealNameAuthToDayNum
      = UserInfoFate_.userRealNameAuthToDayNum.id;
  private final static int __ID_holidayThemeAndroidFileName
      = UserInfoFate_.holidayThemeAndroidFileName.id;
  private final static int __ID_perfectionTip
      = UserInfoFate_.perfectionTip.id;
  private final static int __ID_nickname
      = UserInfoFate_.nickname.id;
  private final static int __ID_household
      = UserInfoFate_.household.id;
  private final static int __ID_nativePlace
      = UserInfoFate_.nativePlace.id;
  private final static int __ID_matchmakerShopStatus
      = UserInfoFate_.matchmakerShopStatus.id;
  private final static int __ID_messageBoxPic
      = UserInfoFate_.messageBoxPic.id;
  private final static int __ID_companyName
      = UserInfoFate_.companyName.id;
  private final static int __ID_matchmakerStatus
      = UserInfoFate_.matchmakerStatus.id;
  private final static int __ID_matchmakerId
      = UserInfoFate_.matchmakerId.id;
  private final static int __ID_nation
      = UserInfoFate_.nation.id;
  private final static int __ID_marriageHistory
      = UserInfoFate_.marriageHistory.id;
  private final static int __ID_hasChild
      = UserInfoFate_.hasChild.id;
  private final static int __ID_bloodType
      = UserInfoFate_.bloodType.id;
  private final static int __ID_portraitUrl
      = UserInfoFate_.portraitUrl.id;
  private final static int __ID_isCompanyAuth
      = UserInfoFate_.isCompanyAuth.id;
  private final static int __ID_serviceCityCode
      = UserInfoFate_.serviceCityCode.id;
  private final static int __ID_concealName
      = UserInfoFate_.concealName.id;
  private final static int __ID_favoriteSport
      = UserInfoFate_.favoriteSport.id;
  private final static int __ID_isCompanyAdmin
      = UserInfoFate_.isCompanyAdmin.id;
  private final static int __ID_isSamePrefecture
      = UserInfoFate_.isSamePrefecture.id;
  private final static int __ID_otherUserPrefectureOpenFlag
      = UserInfoFate_.otherUserPrefectureOpenFlag.id;
  private final static int __ID_selfPrefectureOpenFlag
      = UserInfoFate_.selfPrefectureOpenFlag.id;
  private final static int __ID_userRealNameAuthStatus
      = UserInfoFate_.userRealNameAuthStatus.id;
  private final static int __ID_notPerfectionTip
      = UserInfoFate_.notPerfectionTip.id;
  private final static int __ID_userEducationAuthStatus
      = UserInfoFate_.userEducationAuthStatus.id;
  private final static int __ID_car
      = UserInfoFate_.car.id;
  private final static int __ID_birthday
      = UserInfoFate_.birthday.id;
  private final static int __ID_companyAuthRefuse
      = UserInfoFate_.companyAuthRefuse.id;
  private final static int __ID_sex
      = UserInfoFate_.sex.id;
  private final static int __ID_weight
      = UserInfoFate_.weight.id;
  private final static int __ID_holidayThemeIOSVersion
      = UserInfoFate_.holidayThemeIOSVersion.id;
  private final static int __ID_userCarAuthStatus
      = UserInfoFate_.userCarAuthStatus.id;
  private final static int __ID_userHouseAuthStatus
      = UserInfoFate_.userHouseAuthStatus.id;
  private final static int __ID_provinceCode
      = UserInfoFate_.provinceCode.id;
  private final static int __ID_loveType
      = UserInfoFate_.loveType.id;
  private final static int __ID_homeBackgroundPic
      = UserInfoFate_.homeBackgroundPic.id;
  private final static int __ID_favoriteMovie
      = UserInfoFate_.favoriteMovie.id;
  private final static int __ID_zodiac
      = UserInfoFate_.zodiac.id;
  private final static int __ID_smoking
      = UserInfoFate_.smoking.id;
  private final static int __ID_cooking
      = UserInfoFate_.cooking.id;
  private final static int __ID_pet
      = UserInfoFate_.pet.id;
  private final static int __ID_huanxinId
      = UserInfoFate_.huanxinId.id;
  private final static int __ID_edu
      = UserInfoFate_.edu.id;
  private final static int __ID_makeFriendStatus
      = UserInfoFate_.makeFriendStatus.id;
  private final static int __ID_hasManageCompany
      = UserInfoFate_.hasManageCompany.id;
  private final static int __ID_firstJobType
      = UserInfoFate_.firstJobType.id;
  private final static int __ID_tags
      = UserInfoFate_.tags.id;
  private final static int __ID_favoriteBook
      = UserInfoFate_.favoriteBook.id;
  private final static int __ID_holidayThemeIOSFileName
      = UserInfoFate_.holidayThemeIOSFileName.id;
  private final static int __ID_expiryDate
      = UserInfoFate_.expiryDate.id;
  private final static int __ID_codeUpdate
      = UserInfoFate_.codeUpdate.id;
  private final static int __ID_identificationPic
      = UserInfoFate_.identificationPic.id;
  private final static int __ID_messageBoxColor
      = UserInfoFate_.messageBoxColor.id;
  private final static int __ID_holidayThemeAndroidVersion
      = UserInfoFate_.holidayThemeAndroidVersion.id;
  private final static int __ID_departmentName
      = UserInfoFate_.departmentName.id;
  private final static int __ID_guidePerfectInfoStatus
      = UserInfoFate_.guidePerfectInfoStatus.id;
  private final static int __ID_isCompanyShow
      = UserInfoFate_.isCompanyShow.id;
  private final static int __ID_companyNameStatus
      = UserInfoFate_.companyNameStatus.id;
  private final static int __ID_secondJobType
      = UserInfoFate_.secondJobType.id;
  private final static int __ID_companyType
      = UserInfoFate_.companyType.id;
  private final static int __ID_realName
      = UserInfoFate_.realName.id;
  private final static int __ID_activeRegistStatus
      = UserInfoFate_.activeRegistStatus.id;
  private final static int __ID_companyId
      = UserInfoFate_.companyId.id;
  private final static int __ID_firstPerfectMateSelectionTip
      = UserInfoFate_.firstPerfectMateSelectionTip.id;
  private final static int __ID_remark
      = UserInfoFate_.remark.id;
  private final static int __ID_auditTime
      = UserInfoFate_.auditTime.id;
  private final static int __ID_concernType
      = UserInfoFate_.concernType.id;
  private final static int __ID_distance
      = UserInfoFate_.distance.id;
  private final static int __ID_isFocus
      = UserInfoFate_.isFocus.id;
  private final static int __ID_userlikeStatus
      = UserInfoFate_.userlikeStatus.id;
  private final static int __ID_isConcernToMe
      = UserInfoFate_.isConcernToMe.id;
  private final static int __ID_portraitShowStatus
      = UserInfoFate_.portraitShowStatus.id;
  private final static int __ID_adminHuanxinId
      = UserInfoFate_.adminHuanxinId.id;
  private final static int __ID_isDouble
      = UserInfoFate_.isDouble.id;
  private final static int __ID_phone
      = UserInfoFate_.phone.id;
  private final static int __ID_isRecommend
      = UserInfoFate_.isRecommend.id;
  private final static int __ID_isVIPUser
      = UserInfoFate_.isVIPUser.id;
  private final static int __ID_userType
      = UserInfoFate_.userType.id;

  /**
   * Created through Factory for one transaction. rawCursor is the native handle that the collect
   * calls in put write to, and UserInfoFate_.__INSTANCE gives the base class the entity's
   * metadata.
   */
  public UserInfoFateCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, UserInfoFate_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(UserInfoFate entity) {
    // Returns whatever id the object holds right now; after a put this is the id that put wrote
    // back into entity.id.
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public final long put(UserInfoFate entity) {
    // Each string property is read once. Its property id is kept only when the value is not null,
    // and a null value gets id 0 so the native side skips that slot and stores the property
    // without a value. For example, a null tip gives __id1 = 0, while any non-null text gives
    // __id1 = __ID_firstPerfectArchiveTip.
    String firstPerfectArchiveTip = entity.getFirstPerfectArchiveTip();
    int __id1 = firstPerfectArchiveTip != null ? __ID_firstPerfectArchiveTip : 0;
    String constellation = entity.getConstellation();
    int __id3 = constellation != null ? __ID_constellation : 0;
    // isMatchmaker is a string property despite its name, so it follows the null rule above and is
    // written as text, not as 1 or 0.
    String isMatchmaker = entity.getIsMatchmaker();
    int __id4 = isMatchmaker != null ? __ID_isMatchmaker : 0;
    String companyIndustry = entity.getCompanyIndustry();
    int __id5 = companyIndustry != null ? __ID_companyIndustry : 0;

    // Opens the write sequence. PUT_FLAG_FIRST belongs on this first call only, and every later
    // call passes 0 until the closing call. Each collect400000 call carries four id/value string
    // pairs. The 0 before the flag leaves the object's key to the closing call, which passes
    // entity.id.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, firstPerfectArchiveTip, __id3, constellation, __id4, isMatchmaker, __id5, companyIndustry);


    // The remaining string batches follow the same pattern. Grouping by four only fills the four
    // slots each call offers, so a new string property can go into a batch with a free (0, null)
    // pair or into a new call placed before the closing collect004000.
    String drinking = entity.getDrinking();
    int __id6 = drinking != null ? __ID_drinking : 0;
    String serviceProvinceCode = entity.getServiceProvinceCode();
    int __id7 = serviceProvinceCode != null ? __ID_serviceProvinceCode : 0;
    String publicMatchmakerStatus = entity.getPublicMatchmakerStatus();
    int __id8 = publicMatchmakerStatus != null ? __ID_publicMatchmakerStatus : 0;
    String cityCode = entity.getCityCode();
    int __id9 = cityCode != null ? __ID_cityCode : 0;

    collect400000(cursor, 0, 0,
            __id6, drinking, __id7, serviceProvinceCode, __id8, publicMatchmakerStatus, __id9, cityCode);

    String house = entity.getHouse();
    int __id10 = house != null ? __ID_house : 0;
    String houseLoan = entity.getHouseLoan();
    int __id11 = houseLoan != null ? __ID_houseLoan : 0;
    String height = entity.getHeight();
    // height and income are stored as strings. A null height and a set height such as "170" differ
    // here only in whether __id12 is 0 or __ID_height.
    int __id12 = height != null ? __ID_height : 0;
    String income = entity.getIncome();
    int __id13 = income != null ? __ID_income : 0;

    collect400000(cursor, 0, 0,
            __id10, house, __id11, houseLoan, __id12, height, __id13, income);

    // The local numbering does not follow batch order: __id2 appears here, not in the first batch.
    // Only the pairing of each id with its own value matters to the native call, so swapping an id
    // and a value between pairs would store text under the wrong property.
    String firstUserPortraitApprovalTip = entity.getFirstUserPortraitApprovalTip();
    int __id2 = firstUserPortraitApprovalTip != null ? __ID_firstUserPortraitApprovalTip : 0;
    String portraitBoxPic = entity.getPortraitBoxPic();
    int __id14 = portraitBoxPic != null ? __ID_portraitBoxPic : 0;
    String userId = entity.getUserId();
    int __id15 = userId != null ? __ID_userId : 0;
    String authPortraitUrl = entity.getAuthPortraitUrl();
    int __id16 = authPortraitUrl != null ? __ID_authPortraitUrl : 0;

    collect400000(cursor, 0, 0,
            __id2, firstUserPortraitApprovalTip, __id14, portraitBoxPic, __id15, userId, __id16, authPortraitUrl);

    String firstCompanyAuthTip = entity.getFirstCompanyAuthTip();
    int __id17 = firstCompanyAuthTip != null ? __ID_firstCompanyAuthTip : 0;
    String firstPerfectBasicInfoTip = entity.getFirstPerfectBasicInfoTip();
    int __id18 = firstPerfectBasicInfoTip != null ? __ID_firstPerfectBasicInfoTip : 0;
    String companyAdminAuthStatus = entity.getCompanyAdminAuthStatus();
    int __id19 = companyAdminAuthStatus != null ? __ID_companyAdminAuthStatus : 0;
    String signature = entity.getSignature();
    int __id20 = signature != null ? __ID_signature : 0;

    collect400000(cursor, 0, 0,
            __id17, firstCompanyAuthTip, __id18, firstPerfectBasicInfoTip, __id19, companyAdminAuthStatus, __id20, signature);

    String memberNo = entity.getMemberNo();
    int __id21 = memberNo != null ? __ID_memberNo : 0;
    String companyAuthStatus = entity.getCompanyAuthStatus();
    int __id23 = companyAuthStatus != null ? __ID_companyAuthStatus : 0;
    String holidayThemeAndroidFileName = entity.getHolidayThemeAndroidFileName();
    int __id24 = holidayThemeAndroidFileName != null ? __ID_holidayThemeAndroidFileName : 0;
    String perfectionTip = entity.getPerfectionTip();
    int __id25 = perfectionTip != null ? __ID_perfectionTip : 0;

    collect400000(cursor, 0, 0,
            __id21, memberNo, __id23, companyAuthStatus, __id24, holidayThemeAndroidFileName, __id25, perfectionTip);

    String nickname = entity.getNickname();
    int __id26 = nickname != null ? __ID_nickname : 0;
    String household = entity.getHousehold();
    int __id27 = household != null ? __ID_household : 0;
    String nativePlace = entity.getNativePlace();
    int __id28 = nativePlace != null ? __ID_nativePlace : 0;
    String messageBoxPic = entity.getMessageBoxPic();
    int __id29 = messageBoxPic != null ? __ID_messageBoxPic : 0;

    collect400000(cursor, 0, 0,
            __id26, nickname, __id27, household, __id28, nativePlace, __id29, messageBoxPic);

    String companyName = entity.getCompanyName();
    int __id30 = companyName != null ? __ID_companyName : 0;
    // matchmakerId is a string property, so it takes this null-checked path and not the number
    // path used for matchmakerStatus below.
    String matchmakerId = entity.getMatchmakerId();
    int __id32 = matchmakerId != null ? __ID_matchmakerId : 0;
    String nation = entity.getNation();
    int __id33 = nation != null ? __ID_nation : 0;
    String marriageHistory = entity.getMarriageHistory();
    int __id34 = marriageHistory != null ? __ID_marriageHistory : 0;

    collect400000(cursor, 0, 0,
            __id30, companyName, __id32, matchmakerId, __id33, nation, __id34, marriageHistory);

    String hasChild = entity.getHasChild();
    int __id35 = hasChild != null ? __ID_hasChild : 0;
    String bloodType = entity.getBloodType();
    int __id36 = bloodType != null ? __ID_bloodType : 0;
    String portraitUrl = entity.getPortraitUrl();
    int __id37 = portraitUrl != null ? __ID_portraitUrl : 0;
    String serviceCityCode = entity.getServiceCityCode();
    int __id39 = serviceCityCode != null ? __ID_serviceCityCode : 0;

    collect400000(cursor, 0, 0,
            __id35, hasChild, __id36, bloodType, __id37, portraitUrl, __id39, serviceCityCode);

    String concealName = entity.getConcealName();
    int __id40 = concealName != null ? __ID_concealName : 0;
    String favoriteSport = entity.getFavoriteSport();
    int __id41 = favoriteSport != null ? __ID_favoriteSport : 0;
    String notPerfectionTip = entity.getNotPerfectionTip();
    int __id43 = notPerfectionTip != null ? __ID_notPerfectionTip : 0;
    String car = entity.getCar();
    int __id44 = car != null ? __ID_car : 0;

    collect400000(cursor, 0, 0,
            __id40, concealName, __id41, favoriteSport, __id43, notPerfectionTip, __id44, car);

    String birthday = entity.getBirthday();
    int __id45 = birthday != null ? __ID_birthday : 0;
    String companyAuthRefuse = entity.getCompanyAuthRefuse();
    int __id46 = companyAuthRefuse != null ? __ID_companyAuthRefuse : 0;
    String weight = entity.getWeight();
    int __id48 = weight != null ? __ID_weight : 0;
    String holidayThemeIOSVersion = entity.getHolidayThemeIOSVersion();
    int __id49 = holidayThemeIOSVersion != null ? __ID_holidayThemeIOSVersion : 0;

    collect400000(cursor, 0, 0,
            __id45, birthday, __id46, companyAuthRefuse, __id48, weight, __id49, holidayThemeIOSVersion);

    String provinceCode = entity.getProvinceCode();
    int __id51 = provinceCode != null ? __ID_provinceCode : 0;
    String loveType = entity.getLoveType();
    int __id52 = loveType != null ? __ID_loveType : 0;
    String homeBackgroundPic = entity.getHomeBackgroundPic();
    int __id53 = homeBackgroundPic != null ? __ID_homeBackgroundPic : 0;
    String favoriteMovie = entity.getFavoriteMovie();
    int __id54 = favoriteMovie != null ? __ID_favoriteMovie : 0;

    collect400000(cursor, 0, 0,
            __id51, provinceCode, __id52, loveType, __id53, homeBackgroundPic, __id54, favoriteMovie);

    String zodiac = entity.getZodiac();
    int __id55 = zodiac != null ? __ID_zodiac : 0;
    String smoking = entity.getSmoking();
    int __id56 = smoking != null ? __ID_smoking : 0;
    String cooking = entity.getCooking();
    int __id57 = cooking != null ? __ID_cooking : 0;
    String pet = entity.getPet();
    int __id58 = pet != null ? __ID_pet : 0;

    collect400000(cursor, 0, 0,
            __id55, zodiac, __id56, smoking, __id57, cooking, __id58, pet);

    String huanxinId = entity.getHuanxinId();
    int __id59 = huanxinId != null ? __ID_huanxinId : 0;
    String edu = entity.getEdu();
    int __id60 = edu != null ? __ID_edu : 0;
    // hasManageCompany is a string even though its name reads like a flag; it is stored as text,
    // unlike the boolean properties further down that become 1 or 0.
    String hasManageCompany = entity.getHasManageCompany();
    int __id62 = hasManageCompany != null ? __ID_hasManageCompany : 0;
    String firstJobType = entity.getFirstJobType();
    int __id63 = firstJobType != null ? __ID_firstJobType : 0;

    collect400000(cursor, 0, 0,
            __id59, huanxinId, __id60, edu, __id62, hasManageCompany, __id63, firstJobType);

    String tags = entity.getTags();
    int __id64 = tags != null ? __ID_tags : 0;
    String favoriteBook = entity.getFavoriteBook();
    int __id65 = favoriteBook != null ? __ID_favoriteBook : 0;
    String holidayThemeIOSFileName = entity.getHolidayThemeIOSFileName();
    int __id66 = holidayThemeIOSFileName != null ? __ID_holidayThemeIOSFileName : 0;
    String expiryDate = entity.getExpiryDate();
    int __id67 = expiryDate != null ? __ID_expiryDate : 0;

    collect400000(cursor, 0, 0,
            __id64, tags, __id65, favoriteBook, __id66, holidayThemeIOSFileName, __id67, expiryDate);

    String identificationPic = entity.getIdentificationPic();
    int __id69 = identificationPic != null ? __ID_identificationPic : 0;
    String messageBoxColor = entity.getMessageBoxColor();
    int __id70 = messageBoxColor != null ? __ID_messageBoxColor : 0;
    String holidayThemeAndroidVersion = entity.getHolidayThemeAndroidVersion();
    int __id71 = holidayThemeAndroidVersion != null ? __ID_holidayThemeAndroidVersion : 0;
    String departmentName = entity.getDepartmentName();
    int __id72 = departmentName != null ? __ID_departmentName : 0;

    collect400000(cursor, 0, 0,
            __id69, identificationPic, __id70, messageBoxColor, __id71, holidayThemeAndroidVersion, __id72, departmentName);

    // Like every string batch, this call passes 0 as its flag; only the first call may carry
    // PUT_FLAG_FIRST.
    String secondJobType = entity.getSecondJobType();
    int __id73 = secondJobType != null ? __ID_secondJobType : 0;
    String companyType = entity.getCompanyType();
    int __id74 = companyType != null ? __ID_companyType : 0;
    String realName = entity.getRealName();
    int __id75 = realName != null ? __ID_realName : 0;
    String companyId = entity.getCompanyId();
    int __id76 = companyId != null ? __ID_companyId : 0;

    collect400000(cursor, 0, 0,
            __id73, secondJobType, __id74, companyType, __id75, realName, __id76, companyId);

    String firstPerfectMateSelectionTip = entity.getFirstPerfectMateSelectionTip();
    int __id77 = firstPerfectMateSelectionTip != null ? __ID_firstPerfectMateSelectionTip : 0;
    String remark = entity.getRemark();
    int __id78 = remark != null ? __ID_remark : 0;
    String auditTime = entity.getAuditTime();
    int __id79 = auditTime != null ? __ID_auditTime : 0;
    String distance = entity.getDistance();
    int __id80 = distance != null ? __ID_distance : 0;

    collect400000(cursor, 0, 0,
            __id77, firstPerfectMateSelectionTip, __id78, remark, __id79, auditTime, __id80, distance);

    // Only three string properties are left. They ride in the first collect313311 call, whose
    // fourth string-side pair (0, null) stays empty.
    String portraitShowStatus = entity.getPortraitShowStatus();
    int __id81 = portraitShowStatus != null ? __ID_portraitShowStatus : 0;
    String adminHuanxinId = entity.getAdminHuanxinId();
    int __id82 = adminHuanxinId != null ? __ID_adminHuanxinId : 0;
    String phone = entity.getPhone();
    int __id84 = phone != null ? __ID_phone : 0;

    // Each collect313311 call also takes six id/value number pairs, filled here from the integer
    // getters; the trailing (0, 0) pairs are number slots left unused. Number ids are passed
    // without a null check, so each of these properties is written on every put, including a value
    // of 0.
    collect313311(cursor, 0, 0,
            __id81, portraitShowStatus, __id82, adminHuanxinId, __id84, phone, 0, null,
            __ID_isCompanySearch, entity.getIsCompanySearch(),
            __ID_portraitStatus, entity.getPortraitStatus(),
            __ID_expiryDays, entity.getExpiryDays(),
            __ID_matchmakerManageStatus, entity.getMatchmakerManageStatus(),
            __ID_age, entity.getAge(),
            __ID_points, entity.getPoints(),
            0, 0,

            0, 0);
    // From here on the four string-side pairs are all (0, null), so these calls use only their
    // number slots.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_userRealNameAuthToDayNum, entity.getUserRealNameAuthToDayNum(),
            __ID_matchmakerShopStatus, entity.getMatchmakerShopStatus(),
            __ID_matchmakerStatus, entity.getMatchmakerStatus(),
            __ID_isCompanyAdmin, entity.getIsCompanyAdmin(),
            __ID_otherUserPrefectureOpenFlag, entity.getOtherUserPrefectureOpenFlag(),
            __ID_selfPrefectureOpenFlag, entity.getSelfPrefectureOpenFlag(),
            0, 0,

            0, 0);
    // These six number properties, sex among them, are written as they come from the getters; put
    // does no range check, so any int the entity holds is stored.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_userRealNameAuthStatus, entity.getUserRealNameAuthStatus(),
            __ID_userEducationAuthStatus, entity.getUserEducationAuthStatus(),
            __ID_sex, entity.getSex(),
            __ID_userCarAuthStatus, entity.getUserCarAuthStatus(),
            __ID_userHouseAuthStatus, entity.getUserHouseAuthStatus(),
            __ID_makeFriendStatus, entity.getMakeFriendStatus(),
            0, 0,

            0, 0);
    // Same shape as the batches above. A new number property can take one of the (0, 0) slots at
    // the end of any collect313311 call as long as it is placed before the closing call.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_guidePerfectInfoStatus, entity.getGuidePerfectInfoStatus(),
            __ID_isCompanyShow, entity.getIsCompanyShow(),
            __ID_companyNameStatus, entity.getCompanyNameStatus(),
            __ID_activeRegistStatus, entity.getActiveRegistStatus(),
            __ID_concernType, entity.getConcernType(),
            __ID_userlikeStatus, entity.getUserlikeStatus(),
            0, 0,

            0, 0);
    // The number slots take integers, so boolean properties are turned into 1 or 0: a true
    // isCompanyAuth is stored as 1 and a false one as 0. This batch mixes three plain numbers with
    // three converted booleans.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_isDouble, entity.getIsDouble(),
            __ID_isVIPUser, entity.getIsVIPUser(),
            __ID_userType, entity.getUserType(),
            __ID_isCompanyAuth, entity.isIsCompanyAuth() ? 1 : 0,
            __ID_isSamePrefecture, entity.isSamePrefecture() ? 1 : 0,
            __ID_codeUpdate, entity.isCodeUpdate() ? 1 : 0,
            0, 0,

            0, 0);
    // Closes the sequence. Flag 2 marks the final call, which stores everything collected and
    // returns the object's id. entity.id is passed as the key: 0 asks the store to assign a new
    // id, and a non-zero id overwrites the object stored under that id. The last three booleans
    // fill three of the four number slots here, and the fourth is left as (0, 0).
    long __assignedId = collect004000(cursor, entity.id, 2,
            __ID_isFocus, entity.isFocus() ? 1 : 0,
            __ID_isConcernToMe, entity.isConcernToMe() ? 1 : 0,
            __ID_isRecommend, entity.isIsRecommend() ? 1 : 0,
            0, 0);

    // Writes the id back so the caller's object now refers to its stored record. A later put of
    // the same object then overwrites that record instead of adding a new one.
    entity.id = __assignedId;

    // Same value getId will report for this object from now on.
    return __assignedId;
  }

  /**
   * Lets the library build a cursor of this type from a transaction and a native handle. It has no
   * fields, so a single instance can serve every request.
   */
  static final class Factory implements CursorFactory<UserInfoFate> {
    @Override
    public Cursor<UserInfoFate> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
      // Each call returns a new cursor bound to the given transaction; nothing is cached or reused
      // between calls.
      return new UserInfoFateCursor(tx, rawCursor, boxStore);
    }
  }
}
