/*
 * Holds one user's profile, company, matchmaking, theme and verification state as plain mutable
 * fields, most of them reached through a matching getter and setter pair. Other code fills an
 * instance field by field and reads it back; no method calls another, and no call order is needed.
 * Setters store whatever they are given, with no range or null checks. getIsCompanyAdmin is the
 * only getter that changes the stored value on the way out. Three fields have a getter and no
 * setter, and id has neither. Nothing is synchronized, so one instance shared between threads
 * needs outside coordination.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

/**
 * Implementing Serializable without declaring serialVersionUID lets Java compute the version id
 * from the class structure. Adding, removing or retyping a field changes that id, and copies
 * serialized before the change then fail to deserialize. All non-static fields below, private or
 * not, are part of the serialized form.
 */
public class UserInfoBean implements Serializable {

    /**
     * Package-private with no accessor in this class, so only code in the same package can read or
     * write it directly; it still travels with serialization.
     */
    long id;
    private String userId;
    private String memberNo;
    private String nation;
    private String nativePlace;
    private String household;
    private String birthday;
    /**
     * age is an int stored apart from the birthday string, and nothing here derives one from the
     * other, so a caller that changes one must update the other or they disagree.
     */
    private int age;
    /**
     * Height and weight are kept as text, so numeric comparison needs parsing by the caller, and
     * an unset value is null rather than 0.
     */
    private String height;
    private String weight;
    private String edu;
    private String income;
    private String hasChild;
    private String marriageHistory;
    private String car;
    private String house;
    private String cooking;
    private String drinking;
    private String smoking;
    private String pet;
    private String houseLoan;
    private String zodiac;
    private String constellation;
    private String bloodType;
    private String favoriteMovie;
    private String favoriteSport;
    private String favoriteBook;
    /**
     * provinceCode and cityCode form one pair and serviceProvinceCode and serviceCityCode another;
     * the class links neither pair to the other.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * Holds the raw code exactly as set; callers never see it unchanged, because getIsCompanyAdmin
     * folds it down to 0 or 1.
     */
    private int isCompanyAdmin;
    private String companyId;
    private String companyName;
    private String departmentName;
    private String phone;
    /**
     * huanxinId and adminHuanxinId are separate strings; setting one never fills the other.
     */
    private String huanxinId;
    private String portraitUrl;
    /**
     * expiryDate is text and expiryDays is an int, each with its own setter, so keeping them
     * consistent is the caller's job.
     */
    private String expiryDate;
    /**
     * The boolean isCompanyAuth and the string companyAuthStatus are set independently, and the
     * class never checks one against the other.
     */
    private boolean isCompanyAuth;
    private String companyAuthStatus;
    /**
     * Defaults to false until setCodeUpdate(true) is called, so a freshly built or partly filled
     * instance reports no update.
     */
    private boolean codeUpdate;
    /**
     * Defaults to 0, so an unset points value cannot be told apart from a real zero balance.
     */
    private int points;
    private String companyType;
    /**
     * Kept as a string even though related flags such as matchmakerStatus are ints, so equality
     * checks must use equals on text rather than ==.
     */
    private String isMatchmaker;
    private int makeFriendStatus;
    private String remark;
    /**
     * messageBoxColor and messageBoxPic are separate fields; the class does not choose between
     * them or make either take precedence.
     */
    private String messageBoxColor;//  消息
    private String companyIndustry;

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    /**
     * This string flag sits beside the int isCompanyAdmin and is not derived from it, so the two
     * can disagree if a caller sets only one.
     */
    private String hasManageCompany;//是否企业管理员
    private String companyAdminAuthStatus;//是否有企业认证记录
    /**
     * An int with default 0, so an instance that never had setIsDouble called reads the same as
     * one explicitly set to 0.
     */
    private int isDouble;//是否是双方会员
    private String signature;//个性签名

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }//城市编码

    /**
     * When splitting these tags with String.split, the bar must be escaped, as in split("\\|"),
     * because split takes a regular expression. For "a|b" that yields ["a", "b"], while split("|")
     * splits between every character.
     */
    private String tags;//  个性标签 多个标签用|竖线分隔
    /**
     * These tip flags hold the strings "1" and "0", not ints, so test them with "1".equals(value),
     * which also handles the null an unset field has.
     */
    private String firstPerfectArchiveTip;//   是否第一次完完善个人档案的提示  1提示  0不提示
    private String firstPerfectBasicInfoTip;//  是否是第一次完善个人基本信息的提示  1提示  0不提示
    private String firstPerfectMateSelectionTip;//  是否是第一次完善个人择偶条件的提示  1提示  0不提示
    private String firstUserPortraitApprovalTip;//  是否是第一次上传头像提示  1提示  0不提示
    private String firstCompanyAuthTip;//  是否是第一次个人进行企业认证的提示  1提示  0不提示

    public String getTags() {
        return tags;
    }

    /**
     * Stores the string as given, with no splitting, trimming or check for empty segments between
     * bars.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getFirstPerfectArchiveTip() {
        return firstPerfectArchiveTip;
    }

    public void setFirstPerfectArchiveTip(String firstPerfectArchiveTip) {
        this.firstPerfectArchiveTip = firstPerfectArchiveTip;
    }

    public String getFirstPerfectBasicInfoTip() {
        return firstPerfectBasicInfoTip;
    }

    public void setFirstPerfectBasicInfoTip(String firstPerfectBasicInfoTip) {
        this.firstPerfectBasicInfoTip = firstPerfectBasicInfoTip;
    }

    public String getFirstPerfectMateSelectionTip() {
        return firstPerfectMateSelectionTip;
    }

    public void setFirstPerfectMateSelectionTip(String firstPerfectMateSelectionTip) {
        this.firstPerfectMateSelectionTip = firstPerfectMateSelectionTip;
    }

    public String getFirstUserPortraitApprovalTip() {
        return firstUserPortraitApprovalTip;
    }

    public void setFirstUserPortraitApprovalTip(String firstUserPortraitApprovalTip) {
        this.firstUserPortraitApprovalTip = firstUserPortraitApprovalTip;
    }

    public String getFirstCompanyAuthTip() {
        return firstCompanyAuthTip;
    }

    public void setFirstCompanyAuthTip(String firstCompanyAuthTip) {
        this.firstCompanyAuthTip = firstCompanyAuthTip;
    }

    public String getHasManageCompany() {
        return hasManageCompany;
    }

    public void setHasManageCompany(String hasManageCompany) {
        this.hasManageCompany = hasManageCompany;
    }

    public String getCompanyAdminAuthStatus() {
        return companyAdminAuthStatus;
    }

    public void setCompanyAdminAuthStatus(String companyAdminAuthStatus) {
        this.companyAdminAuthStatus = companyAdminAuthStatus;
    }

    public int getIsDouble() {
        return isDouble;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getHousehold() {
        return household;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHasChild() {
        return hasChild;
    }

    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCooking() {
        return cooking;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getPet() {
        return pet;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public String getHouseLoan() {
        return houseLoan;
    }

    public void setHouseLoan(String houseLoan) {
        this.houseLoan = houseLoan;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getFavoriteMovie() {
        return favoriteMovie;
    }

    public void setFavoriteMovie(String favoriteMovie) {
        this.favoriteMovie = favoriteMovie;
    }

    public String getFavoriteSport() {
        return favoriteSport;
    }

    public void setFavoriteSport(String favoriteSport) {
        this.favoriteSport = favoriteSport;
    }

    public String getFavoriteBook() {
        return favoriteBook;
    }

    public void setFavoriteBook(String favoriteBook) {
        this.favoriteBook = favoriteBook;
    }

    public int getIsCompanyAdmin() {
        // Maps the stored code to a yes/no value: 1 or 2 returns 1, and every other value returns
        // 0. Stored 2 reads back as 1; stored 3 or -1 reads back as 0. Setting 2 and then getting
        // therefore gives 1, and the raw code cannot be recovered through this getter.
        return isCompanyAdmin == 1 || isCompanyAdmin == 2 ? 1 : 0;
    }

    /**
     * Accepts any int without checking; getIsCompanyAdmin narrows it only when it is read.
     */
    public void setIsCompanyAdmin(int isCompanyAdmin) {
        this.isCompanyAdmin = isCompanyAdmin;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }


    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Under JavaBeans naming this getter and setIsCompanyAuth expose a property called
     * isCompanyAuth, not companyAuth, because the field name already starts with "is".
     */
    public boolean isIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
    }

    public String getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    public void setCompanyAuthStatus(String companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    /**
     * 是否有更新
     */
    public boolean isCodeUpdate() {
        return codeUpdate;
    }

    public void setCodeUpdate(boolean codeUpdate) {
        this.codeUpdate = codeUpdate;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getIsMatchmaker() {
        return isMatchmaker;
    }

    public void setIsMatchmaker(String isMatchmaker) {
        this.isMatchmaker = isMatchmaker;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMakeFriendStatus() {
        return makeFriendStatus;
    }

    public void setMakeFriendStatus(int makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }


    private String loveType;
    private String homeBackgroundPic;
    /**
     * This first-time flag is an int, while the similar first-time tip fields are "1"/"0" strings,
     * so each needs its own kind of comparison.
     */
    private int guidePerfectInfoStatus; //是否第一次完善   0  否   1  是


    public String getLoveType() {
        return loveType;
    }

    public void setLoveType(String loveType) {
        this.loveType = loveType;
    }

    public String getHomeBackgroundPic() {
        return homeBackgroundPic;
    }

    public void setHomeBackgroundPic(String homeBackgroundPic) {
        this.homeBackgroundPic = homeBackgroundPic;
    }

    public int getGuidePerfectInfoStatus() {
        return guidePerfectInfoStatus;
    }

    public void setGuidePerfectInfoStatus(int guidePerfectInfoStatus) {
        this.guidePerfectInfoStatus = guidePerfectInfoStatus;
    }


    public String getHolidayThemeAndroidFileName() {
        return holidayThemeAndroidFileName;
    }

    public void setHolidayThemeAndroidFileName(String holidayThemeAndroidFileName) {
        this.holidayThemeAndroidFileName = holidayThemeAndroidFileName;
    }

    public String getHolidayThemeIOSFileName() {
        return holidayThemeIOSFileName;
    }

    public void setHolidayThemeIOSFileName(String holidayThemeIOSFileName) {
        this.holidayThemeIOSFileName = holidayThemeIOSFileName;
    }

    /**
     * Versions are stored as strings, so compareTo orders them as text: "10".compareTo("9") is
     * negative, even though 10 is numerically larger. Parse the parts before comparing versions by
     * value.
     */
    public String getHolidayThemeAndroidVersion() {
        return holidayThemeAndroidVersion;
    }

    public void setHolidayThemeAndroidVersion(String holidayThemeAndroidVersion) {
        this.holidayThemeAndroidVersion = holidayThemeAndroidVersion;
    }

    public String getHolidayThemeIOSVersion() {
        return holidayThemeIOSVersion;
    }

    public void setHolidayThemeIOSVersion(String holidayThemeIOSVersion) {
        this.holidayThemeIOSVersion = holidayThemeIOSVersion;
    }

    /**
     * Field declarations are spread among the accessors; Java allows this, and their placement has
     * no effect on behaviour or on default serialization, which matches fields by name.
     */
    private String holidayThemeAndroidFileName;
    private String holidayThemeIOSFileName;

    public String getMessageBoxPic() {
        return messageBoxPic;
    }

    public void setMessageBoxPic(String messageBoxPic) {
        this.messageBoxPic = messageBoxPic;
    }

    private String messageBoxPic;//消息盒子bg
    private String holidayThemeAndroidVersion;
    private String holidayThemeIOSVersion;

    public String getMessageBoxColor() {
        return messageBoxColor;
    }

    public void setMessageBoxColor(String messageBoxColor) {
        this.messageBoxColor = messageBoxColor;
    }

    private int matchmakerStatus;//0没显示   1显示

    public int getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(int matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public String getCompanyAuthRefuse() {
        return companyAuthRefuse;
    }

    public void setCompanyAuthRefuse(String companyAuthRefuse) {
        this.companyAuthRefuse = companyAuthRefuse;
    }

    private String matchmakerId; //绑定的红娘id
    private String companyAuthRefuse;//拒绝原因
    private String identificationPic;

    public String getIdentificationPic() {
        return identificationPic;
    }

    public void setIdentificationPic(String identificationPic) {
        this.identificationPic = identificationPic;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getConcealName() {
        return concealName;
    }

    public void setConcealName(String concealName) {
        this.concealName = concealName;
    }

    /**
     * A string flag, so an unset value is null rather than "0", and callers must allow for that.
     */
    private String concealName; //是否隐藏真实叫法

    /**
     * Defaults to 0, the same as the documented not-liked value, so an instance never populated
     * for this field reads as not liked.
     */
    private int userlikeStatus;//喜欢标识0没喜欢 1喜欢
    /**
     * Stored as display text rather than a number, so sorting by distance needs the caller to
     * parse it.
     */
    private String distance;//距离

    /**
     * Under JavaBeans naming the accessors isFocus and setFocus expose this as a property called
     * focus, not isFocus; the same holds for isConcernToMe, which is exposed as concernToMe.
     */
    private boolean isFocus;//是否是关注的人
    private boolean isConcernToMe;//是否是关注我的人


    public boolean isFocus() {
        return isFocus;
    }

    /**
     * The parameter is named focus, so the plain assignment reaches the field without this;
     * renaming the parameter to isFocus would make the line assign the parameter to itself.
     */
    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isConcernToMe() {
        return isConcernToMe;
    }

    public void setConcernToMe(boolean concernToMe) {
        isConcernToMe = concernToMe;
    }


    public int getUserlikeStatus() {
        return userlikeStatus;
    }

    public void setUserlikeStatus(int userlikeStatus) {
        this.userlikeStatus = userlikeStatus;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    private String portraitShowStatus;

    public String getAdminHuanxinId() {
        return adminHuanxinId;
    }

    public void setAdminHuanxinId(String adminHuanxinId) {
        this.adminHuanxinId = adminHuanxinId;
    }

    private String adminHuanxinId;
    private String auditTime; //主动注册时间

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    // 隐私保护标识   0正常   1开启
    public int getOtherUserPrefectureOpenFlag() {
        return otherUserPrefectureOpenFlag;
    }

    /**
     * No setter exists and nothing in this class assigns it, so it stays 0 unless deserialization
     * or reflection fills it.
     */
    private int otherUserPrefectureOpenFlag;

    public int getSelfPrefectureOpenFlag() {
        return selfPrefectureOpenFlag;
    }

    /**
     * Read-only like otherUserPrefectureOpenFlag, and also 0 unless deserialization or reflection
     * sets it.
     */
    private int selfPrefectureOpenFlag;

    public boolean isSamePrefecture() {
        return isSamePrefecture;
    }

    /**
     * No setter and no assignment in this class, so the getter returns false unless the value is
     * restored from serialized form or set by reflection.
     */
    private boolean isSamePrefecture;

    /**
     * The int fields in this block default to 0 and the string fields to null until their setters
     * run, so a partly filled instance cannot tell an unset field from a real 0.
     */
    private int activeRegistStatus;
    private String authPortraitUrl;
    private int companyNameStatus;
    private int concernType;
    /**
     * Stored as given, without being computed from expiryDate, so it can go stale or turn negative
     * if the caller does not refresh it.
     */
    private int expiryDays;
    private String firstJobType;
    private String secondJobType;
    private int isCompanySearch;
    private int isCompanyShow;
    private int matchmakerManageStatus;
    private int matchmakerShopStatus;
    private String nickname;
    /**
     * realName and nickname are stored separately, and concealName does not switch which one a
     * getter returns; callers choose which to show.
     */
    private String realName;
    private String notPerfectionTip;
    private String perfectionTip;
    private String portraitBoxPic;
    private int portraitStatus;
    private String publicMatchmakerStatus;
    private String serviceProvinceCode;
    private String serviceCityCode;
    /**
     * An int with default 0, so an unpopulated instance reports 0 here, and code that reads sex
     * cannot tell an unset field from a real 0.
     */
    private int sex;
    private int userCarAuthStatus;
    private int userEducationAuthStatus;
    private int userHouseAuthStatus;
    private int userRealNameAuthStatus;
    /**
     * A plain counter with no increment or reset logic here; the class only holds whatever value
     * the caller last set.
     */
    private int userRealNameAuthToDayNum;

    public int getActiveRegistStatus() {
        return activeRegistStatus;
    }

    public void setActiveRegistStatus(int activeRegistStatus) {
        this.activeRegistStatus = activeRegistStatus;
    }

    public String getAuthPortraitUrl() {
        return authPortraitUrl;
    }

    public void setAuthPortraitUrl(String authPortraitUrl) {
        this.authPortraitUrl = authPortraitUrl;
    }

    public int getCompanyNameStatus() {
        return companyNameStatus;
    }

    public void setCompanyNameStatus(int companyNameStatus) {
        this.companyNameStatus = companyNameStatus;
    }

    public int getConcernType() {
        return concernType;
    }

    public void setConcernType(int concernType) {
        this.concernType = concernType;
    }

    public int getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }

    public String getFirstJobType() {
        return firstJobType;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }

    public String getSecondJobType() {
        return secondJobType;
    }

    public void setSecondJobType(String secondJobType) {
        this.secondJobType = secondJobType;
    }

    public int getIsCompanySearch() {
        return isCompanySearch;
    }

    public void setIsCompanySearch(int isCompanySearch) {
        this.isCompanySearch = isCompanySearch;
    }

    public int getIsCompanyShow() {
        return isCompanyShow;
    }

    public void setIsCompanyShow(int isCompanyShow) {
        this.isCompanyShow = isCompanyShow;
    }

    public int getMatchmakerManageStatus() {
        return matchmakerManageStatus;
    }

    public void setMatchmakerManageStatus(int matchmakerManageStatus) {
        this.matchmakerManageStatus = matchmakerManageStatus;
    }

    public int getMatchmakerShopStatus() {
        return matchmakerShopStatus;
    }

    public void setMatchmakerShopStatus(int matchmakerShopStatus) {
        this.matchmakerShopStatus = matchmakerShopStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNotPerfectionTip() {
        return notPerfectionTip;
    }

    public void setNotPerfectionTip(String notPerfectionTip) {
        this.notPerfectionTip = notPerfectionTip;
    }

    public String getPerfectionTip() {
        return perfectionTip;
    }

    public void setPerfectionTip(String perfectionTip) {
        this.perfectionTip = perfectionTip;
    }

    public String getPortraitBoxPic() {
        return portraitBoxPic;
    }

    public void setPortraitBoxPic(String portraitBoxPic) {
        this.portraitBoxPic = portraitBoxPic;
    }

    public int getPortraitStatus() {
        return portraitStatus;
    }

    public void setPortraitStatus(int portraitStatus) {
        this.portraitStatus = portraitStatus;
    }

    public String getPublicMatchmakerStatus() {
        return publicMatchmakerStatus;
    }

    public void setPublicMatchmakerStatus(String publicMatchmakerStatus) {
        this.publicMatchmakerStatus = publicMatchmakerStatus;
    }

    public String getServiceProvinceCode() {
        return serviceProvinceCode;
    }

    public void setServiceProvinceCode(String serviceProvinceCode) {
        this.serviceProvinceCode = serviceProvinceCode;
    }

    public String getServiceCityCode() {
        return serviceCityCode;
    }

    public void setServiceCityCode(String serviceCityCode) {
        this.serviceCityCode = serviceCityCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserCarAuthStatus() {
        return userCarAuthStatus;
    }

    public void setUserCarAuthStatus(int userCarAuthStatus) {
        this.userCarAuthStatus = userCarAuthStatus;
    }

    public int getUserEducationAuthStatus() {
        return userEducationAuthStatus;
    }

    public void setUserEducationAuthStatus(int userEducationAuthStatus) {
        this.userEducationAuthStatus = userEducationAuthStatus;
    }

    public int getUserHouseAuthStatus() {
        return userHouseAuthStatus;
    }

    public void setUserHouseAuthStatus(int userHouseAuthStatus) {
        this.userHouseAuthStatus = userHouseAuthStatus;
    }

    public int getUserRealNameAuthStatus() {
        return userRealNameAuthStatus;
    }

    public void setUserRealNameAuthStatus(int userRealNameAuthStatus) {
        this.userRealNameAuthStatus = userRealNameAuthStatus;
    }

    public int getUserRealNameAuthToDayNum() {
        return userRealNameAuthToDayNum;
    }

    /**
     * Accepts any int, including negative values, without checking.
     */
    public void setUserRealNameAuthToDayNum(int userRealNameAuthToDayNum) {
        this.userRealNameAuthToDayNum = userRealNameAuthToDayNum;
    }

}
