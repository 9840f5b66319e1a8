/*
 * Holds one user's profile and account state after login, as a serializable bean whose fields are
 * mapped to a database table through @DatabaseField, with userId as primary key. Many fields also
 * carry @SetItem, which gives a profile-editing screen a title, group key, order, editor kind and
 * a display method for each. Display values come from a UserInfoProxy: the constructor installs an
 * OwnerUserInfoProxy and hands it this item, and setUserInfoProxy swaps in another one the same
 * way. Some setters also update a derived flag, so call order matters: setCompanyAuthStatus
 * rewrites isCompanyAuth, and setIsCompanyAdmin and setCompanyAdminAuthStatus can raise
 * hasManageCompany. userId and id stand in for each other when one is empty, while equals and
 * hashCode use the raw userId field alone.
 */
package com.lanlatra.matchmake.common.bean.login;

import android.text.TextUtils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.userinfo.OwnerUserInfoProxy;
import com.lanlatra.matchmake.common.util.userinfo.UserInfoProxy;
import com.renneza.db.DatabaseField;
import com.renneza.db.DatabaseTable;
import com.renneza.view.EdtType;
import com.renneza.view.SetItem;

import java.io.Serializable;
import java.lang.reflect.Field;

//用户登录后信息模型
@DatabaseTable
public class UserInfoItem implements Serializable {

    public static final String PROPERTY_GROUP_ID_A = "property_group_id_a";
    public static final String PROPERTY_GROUP_ID_B = "property_group_id_b";

    /**
     * Values stored in sex. setSex(String) falls back to 0 on text that is not a number, and 0
     * matches neither constant.
     */
    public static final int GENDER_MALE = 1;//男
    public static final int GENDER_FEMALE = 2;//女

    /**
     * Values of companyAuthStatus. Only COMPANY_AUTH_STATUS_ALREADY_AUTHED (2) makes
     * setCompanyAuthStatus set isCompanyAuth to true; 0, 1 or any other number set it to false.
     */
    public static final int COMPANY_AUTH_STATUS_NOT_APPLY_AUTH = 0;//未申请认证
    public static final int COMPANY_AUTH_STATUS_AUTHING = 1;//审核中
    public static final int COMPANY_AUTH_STATUS_ALREADY_AUTHED = 2;//已经认证

    /**
     * Values compared against companyAdminAuthStatus. Only COMPANY_ADMIN_AUTH_STATUS_ALREADY_IS
     * (2) makes setCompanyAdminAuthStatus set hasManageCompany to "1"; the other values leave it
     * unchanged.
     */
    public static final int COMPANY_ADMIN_AUTH_STATUS_NOT_APPLY = 0;//未申请
    public static final int COMPANY_ADMIN_AUTH_STATUS_ALREADY_APPLIED = 1;//已申请
    public static final int COMPANY_ADMIN_AUTH_STATUS_ALREADY_IS = 2;//已是管理者


    //用户id
    @DatabaseField(isPrimaryKey = true)
    private String userId;
    //星座
    private String constellation;
    //当前 用户所在 公司ID
    @DatabaseField
    private String companyId;
    //是否公司用户认证
    @DatabaseField
    private boolean isCompanyAuth = false;
    //昵称
    private String nickName;
    //所属公司
    @DatabaseField
    private String companyName;
    private int companyAdminStatus;
    //是否公司管理者
    @DatabaseField
    private int isCompanyAdmin;
    //个性签名
    @DatabaseField
    private String signature;

    private int age;

    //城市显示时用
    @DatabaseField
    @SetItem(title = R.string.location, type = "location", orderGroup = PROPERTY_GROUP_ID_A, order = 5, edtType = EdtType.popSelect, displayValueMethod = "getDisplayLocation")
    private String cityCode;
    //所属公司行业 用于显示时
    @DatabaseField
    private String companyIndustry;
    //公司类型
    @DatabaseField
    private String companyType;
    //是否是干部
    @DatabaseField
    private Boolean isCadre = false;
    //1男 2女
    @DatabaseField
    @SetItem(title = R.string.edit_sex, type = "sex", orderGroup = PROPERTY_GROUP_ID_A, order = 2, edtType = EdtType.popSelect, displayValueMethod = "getDisplaySex")
    private int sex;
    //所属公司部门名字
    @DatabaseField
    private String departmentName;
    //头像
    @DatabaseField
    private String portraitUrl;
    //文字内容
    private String content;
    //是公司认证标志位
    @DatabaseField
    private int companyAuthStatus;
    //是公司管理员认证标志位
    @DatabaseField
    private int companyAdminAuthStatus;
    //用户 电话号码
    @DatabaseField
    private String phoneNumber;
    //收益 用于显示时
    @DatabaseField
    private String rewards;
    //粉丝 用于显示时
    @DatabaseField
    private String fans;
    //第一次提示完善个人信息
    @DatabaseField
    private String firstPerfectBasicInfoTip;
    //第一次提示完善业务档案
    @DatabaseField
    private String firstPerfectArchiveTip;
    //第一次提示完善择偶标准
    @DatabaseField
    private String firstPerfectMateSelectionTip;
    //第一次提示完善公司认证
    @DatabaseField
    private String firstCompanyAuthTip;
    //未完善信息
    @DatabaseField
    private String notPerfectionTip;
    //第一次提示头像审核
    @DatabaseField
    private String firstUserPortraitApprovalTip;
    //真实身份证号码用于实名认证显示
    @DatabaseField
    private String idNo;
    //认证后真实姓名
    @DatabaseField
    private String handleRealName;
    //是否有支付密码
    @DatabaseField
    private boolean hasPaymentPassword;
    @DatabaseField
    @SetItem(displayValueMethod = "getDisplayHoseHold", edtType = EdtType.popSelect, type = "location", orderGroup = PROPERTY_GROUP_ID_B, order = 2, title = R.string.id_card)
    //户口
    private String household;
    //认证头像地址
    @DatabaseField
    private String authPortraitUrl;
    //是否有企业套餐标识
    @DatabaseField
    private String isOpenCompanyPackage;

    /**
     * Shown in group A at order 8 with the job title. Its display text comes from
     * getDisplayJobType, which is named here by string, so a rename must change both places.
     */
    @DatabaseField
    @SetItem(displayValueMethod = "getDisplayJobType", type = "jobType", orderGroup = PROPERTY_GROUP_ID_A, order = 8, edtType = EdtType.popSelect, title = R.string.job)
    // 第二职业类型
    private String secondJobType;
    /**
     * Unlike the fields above, this uses displayValueMethodPara with getDisplayCommon, the
     * two-argument delegate, instead of a no-argument display method. The same pattern is used for
     * nation, blood type, smoking, drinking, cooking, income, loveType, marriageHistory, car,
     * house and houseLoan.
     */
    @DatabaseField
    @SetItem(title = R.string.education, type = "edu", orderGroup = PROPERTY_GROUP_ID_A, order = 7, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon")
    // 学历
    private String edu;

    //失效日期
    @DatabaseField
    private String expiryDate;
    //失效前天数
    @DatabaseField
    private int expiryDays = -1;
    // 民族
    @DatabaseField
    @SetItem(title = R.string.nation, type = "nation", orderGroup = PROPERTY_GROUP_ID_B, order = 3, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon")
    private String nation;
    // 血型
    @DatabaseField
    @SetItem(title = R.string.blood_type, type = "bloodType", orderGroup = PROPERTY_GROUP_ID_B, order = 6, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon")
    private String bloodType;
    //关注标志位
    private boolean isFocus;
    //推荐标志位
    private boolean isRecommend;

    //环信id
    @DatabaseField
    private String huanxinId;
    //会员ID
    private String id;
    //生日
    @DatabaseField
    @SetItem(title = R.string.birthday, type = "birthday", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, order = 4)
    private String birthday;
    /**
     * Persisted count with plain accessors. publicMatchmakerResourceSize further down is a
     * separate field and is not kept in step with this one.
     */
    @DatabaseField
    private int resourceSize;

    //是否是好友
    @DatabaseField
    private boolean isFriend;

    /**
     * The annotation applies to matchmakerId even though the comment sits between them.
     */
    @DatabaseField
    //红娘id
    private String matchmakerId;
    /**
     * Persisted string with plain accessors; nothing else in this class reads it.
     */
    @DatabaseField
    private String reportPosition;

    // 职业类型
    @DatabaseField
    //第一职业类型
    private String firstJobType;

    //账户余额
    @DatabaseField
    private String accountBalance;

    //真实姓名
    @DatabaseField
    private String realName;

    /**
     * Persisted int with plain accessors, separate from isCompanyShow and the VIP flags.
     */
    @DatabaseField
    private int isCompanySearch;

    private String concealName;
    private String packageFavoriteId;
    /**
     * Persisted service area codes, kept apart from provinceCode/cityCode and from the
     * publicMatchmakerService codes; no method copies values between these groups.
     */
    @DatabaseField
    private String serviceProvinceCode;
    @DatabaseField
    private String serviceCityCode;
    /**
     * The decoration fields start as empty strings instead of null, so a fresh item's getters
     * return a non-null value. A setter can still store null.
     */
    @DatabaseField
    private String messageBoxPic = "";
    @DatabaseField
    private String portraitBoxPic = "";
    @DatabaseField
    private String homeBackgroundPic = "";
    @DatabaseField
    private String personalPic = "";
    @DatabaseField
    private String messageBoxColor = "";

    //是否VIP
    @DatabaseField
    private int isVIPUser = -1;
    //会员号码
    @DatabaseField
    private String memberNo = "";

    //积分个数
    @DatabaseField
    private String points;

    //家乡
    @DatabaseField
    @SetItem(displayValueMethod = "getDisplayNative", type = "location", orderGroup = PROPERTY_GROUP_ID_B, edtType = EdtType.popSelect,
    order = 1, title = R.string.hometown)
    private String nativePlace;

    // 喜爱运动
    @DatabaseField
    private String favoriteSport;

    // 喜爱图书
    @DatabaseField
    private String favoriteBook;

    // 喜爱电影
    @DatabaseField
    private String favoriteMovie;

    // 标签id
    @DatabaseField
    private String tags;


    protected boolean isChecked;
    protected boolean isCheckEnable = true;

    //身高
    @DatabaseField
    @SetItem(title = R.string.height, type = "height", orderGroup = {PROPERTY_GROUP_ID_A, "b"}, order = {3, 2}, edtType = EdtType.popSelect)
    private String height;
    //体重
    @DatabaseField
    private String weight;
    //生肖
    private String zodiac;
    //抽烟
    @DatabaseField
    @SetItem(title = R.string.is_smoking, type = "smoking", orderGroup = PROPERTY_GROUP_ID_B, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 9)
    private String smoking;
    //饮酒
    @DatabaseField
    @SetItem(title = R.string.is_drinking, type = "drinking", orderGroup = PROPERTY_GROUP_ID_B, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 8)
    private String drinking;
    //做饭
    @DatabaseField
    @SetItem(title = R.string.cooking, type = "cooking", orderGroup = PROPERTY_GROUP_ID_B, order = 10, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon")
    private String cooking;
    //收入
    @DatabaseField
    @SetItem(title = R.string.income, type = "income", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 9)
    private String income;
    //情感状况
    @DatabaseField
    @SetItem(title = R.string.emotional_situation, type = "loveType", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 6)
    private String loveType;
    //婚姻历史
    @DatabaseField
    @SetItem(title = R.string.marital_status, type = "marriageHistory", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 10)
    private String marriageHistory;

    //昵称
    @DatabaseField
    @SetItem(title = R.string.nickName, type = "", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.edt, order = 1)
    private String nickname;

    //证件照片
    private String identificationPic;

    private int portraitStatus;
    @DatabaseField
    private String shopId;
    //发布安卓端节日主题包版本号
    @DatabaseField
    private String holidayThemeAndroidVersion;
    //发布安卓端节日主题包压缩文件名称
    private String holidayThemeAndroidFileName;
    //是否已解压
    @DatabaseField
    private boolean isUpZip;
    //魅力值
    private String glamour;
    //车状况
    @DatabaseField
    @SetItem(title = R.string.car_status, type = "car", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 13)
    private String car;
    //家庭住房情况
    @DatabaseField
    @SetItem(title = R.string.house_status, type = "house", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 11)
    private String house;
    //购房贷款情况
    @DatabaseField
    @SetItem(title = R.string.house_loan, type = "houseLoan", orderGroup = PROPERTY_GROUP_ID_A, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 12)
    private String houseLoan;
    //实名认证状态
    @DatabaseField
    private int userRealNameAuthStatus;
    //学历认证状态
    @DatabaseField
    private int userEducationAuthStatus;
    // 车辆认证状态
    @DatabaseField
    private int userCarAuthStatus;
    /**
     * Persisted int with plain accessors; no method in this class interprets its values.
     */
    @DatabaseField
    private int makeFriendStatus;
    //引导完善信息状态
    @DatabaseField
    private int guidePerfectInfoStatus;
    //公司名称审核状态
    @DatabaseField
    private String companyNameStatus;
    //红娘状态
    @DatabaseField
    private String matchmakerStatus;
    //掌柜状态
    @DatabaseField
    private String matchmakerShopStatus;
    //层级等级
    @DatabaseField
    private int level;
    //大众端红娘状态
    @DatabaseField
    private String publicMatchmakerStatus;
    //大众端红娘服务提供省code
    @DatabaseField
    private String publicMatchmakerServiceProvinceCode;
    //大众端红娘服务提供城市code
    @DatabaseField
    private String publicMatchmakerServiceCityCode;
    //大众端红娘认证状态
    @DatabaseField
    private String publicMatchmakerAuthStatus;
    // 大众端红娘账户余额
    @DatabaseField
    private String publicMatchmakerAccountBalance;
    //大众端红娘身份证
    @DatabaseField
    private String publicMatchmakerIdNo;
    //大众端红娘真实姓名
    @DatabaseField
    private String publicMatchmakerHandleRealName;
    //大众端红娘id
    @DatabaseField
    private String publicMatchmakerId;
    //大众端红娘业务收益
    @DatabaseField
    private String publicMatchmakerRewards;
    //大众端红娘粉丝数
    @DatabaseField
    private String publicMatchmakerFans;
    //大众端红娘资源数
    @DatabaseField
    private int publicMatchmakerResourceSize;

    /**
     * Transient, so Java serialization skips it. Deserialization does not run this class's
     * constructor, so a deserialized item has no proxy until setUserInfoProxy is called. The
     * display getters all dereference this field.
     */
    transient UserInfoProxy userInfoProxy;

    /**
     * Field initializers such as expiryDays = -1 have already run when this body executes. The
     * proxy gets a reference to this item before any other setter is called.
     */
    public UserInfoItem() {
        //设置默认的proxy
        userInfoProxy = new OwnerUserInfoProxy();
        // Binds the proxy back to this item so its display methods can read the fields here.
        userInfoProxy.setUserInfo(this);
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getNotPerfectionTip() {
        return notPerfectionTip;
    }

    public void setNotPerfectionTip(String notPerfectionTip) {
        this.notPerfectionTip = notPerfectionTip;
    }

    public String getFirstPerfectBasicInfoTip() {
        return firstPerfectBasicInfoTip;
    }

    public void setFirstPerfectBasicInfoTip(String firstPerfectBasicInfoTip) {
        this.firstPerfectBasicInfoTip = firstPerfectBasicInfoTip;
    }

    public String getFirstPerfectArchiveTip() {
        return firstPerfectArchiveTip;
    }

    public void setFirstPerfectArchiveTip(String firstPerfectArchiveTip) {
        this.firstPerfectArchiveTip = firstPerfectArchiveTip;
    }

    public String getFirstPerfectMateSelectionTip() {
        return firstPerfectMateSelectionTip;
    }

    public void setFirstPerfectMateSelectionTip(String firstPerfectMateSelectionTip) {
        this.firstPerfectMateSelectionTip = firstPerfectMateSelectionTip;
    }

    public String getFirstCompanyAuthTip() {
        return firstCompanyAuthTip;
    }

    public void setFirstCompanyAuthTip(String firstCompanyAuthTip) {
        this.firstCompanyAuthTip = firstCompanyAuthTip;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Integer.valueOf throws NumberFormatException for null, blank or non-numeric text, and the
     * catch turns any failure into 0. For example "28" stores 28, while " 28" or "abc" store 0.
     */
    public void setAge(String age) {

        try {
            this.age = Integer.valueOf(age);
        } catch (Exception e) {
            this.age = 0;
        }
    }

    /**
     * expiryDays is stored separately from expiryDate; neither setter updates the other.
     */
    public String getExpiryDate() {
        return this.expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Returns -1 until a setter or the database writes a value, so an item that was never set can
     * be told apart from one set to 0.
     */
    public int getExpiryDays() {
        return this.expiryDays;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }

    /**
     * Writes the same field as setIsChecked; the two are interchangeable.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Writes the same field as setIsCheckEnable.
     */
    public void setCheckEnable(boolean isCheckEnable) {
        this.isCheckEnable = isCheckEnable;
    }


    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getLoveType() {
        return loveType;
    }

    public void setLoveType(String loveType) {
        this.loveType = loveType;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCooking() {
        return cooking;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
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

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }


    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isCheckEnable() {
        return isCheckEnable;
    }

    public void setIsCheckEnable(boolean isCheckEnable) {
        this.isCheckEnable = isCheckEnable;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public void setCompanyAdminStatus(int companyAdminStatus) {
        this.companyAdminStatus = companyAdminStatus;
    }

    /**
     * Unboxes the Boolean field, which starts as false. A null stored there would throw
     * NullPointerException here.
     */
    public boolean isCadre() {
        return isCadre;
    }

    public boolean isFriend() {
        return isFriend;
    }


    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }


    public String getReportPosition() {
        return reportPosition;
    }

    public void setReportPosition(String reportPosition) {
        this.reportPosition = reportPosition;
    }


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getIsCompanyAuth() {
        return isCompanyAuth;
    }

    /**
     * The argument is unboxed into a primitive field, so a null argument throws
     * NullPointerException. A later setCompanyAuthStatus call overwrites whatever is set here.
     */
    public void setIsCompanyAuth(Boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
    }

    /**
     * Only the exact lowercase text "true" gives true. "TRUE", "1", an empty string and null all
     * give false.
     */
    public void setIsCompanyAuth(String isCompanyAuth) {
        if ("true".equals(isCompanyAuth)) {
            setIsCompanyAuth(true);
        } else {
            setIsCompanyAuth(false);
        }
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text. The
     * catch logs the stack trace and stores 0. For example "2" stores GENDER_FEMALE, while
     * "female" stores 0.
     */
    public void setSex(String sex) {
        try {
            this.sex = Integer.parseInt(sex);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.sex = 0;
        }
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    /**
     * Two name fields exist: the persisted, editable nickname and the unannotated nickName.
     * TextUtils.isEmpty treats null and "" alike, so nickname wins whenever it has any characters;
     * otherwise nickName is returned, even if that is null.
     */
    public String getNickname() {
        return !TextUtils.isEmpty(nickname) ? nickname : this.nickName;
    }

    /**
     * Falls back a second time, to memberNo, when both name fields are empty. For example nickname
     * null, nickName "" and memberNo "M12" give "M12".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(this.getNickname()) ? this.getNickname() : this.memberNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Treats both 1 and 2 as admin, while 0 or any other value is not. Only 1 also raises
     * hasManageCompany in the setter below.
     */
    public boolean isCompanyAdmin() {
        return 1 == isCompanyAdmin || 2 == isCompanyAdmin;
    }

    public int getIsCompanyAdmin() {
        return isCompanyAdmin;
    }

    /**
     * Only the value 1 sets hasManageCompany to "1". No value clears it, so a later 0 leaves a
     * previously raised flag in place unless setHasManageCompany is called.
     */
    public void setIsCompanyAdmin(int isCompanyAdmin) {
        this.isCompanyAdmin = isCompanyAdmin;
        if (1 == this.isCompanyAdmin) {
            this.hasManageCompany = "1";
        }
    }

    /**
     * Falls back to id when userId is null or empty. For example userId null and id "u7" gives
     * "u7", and getId mirrors this rule the other way.
     */
    public String getUserId() {
        return TextUtils.isEmpty(userId) ? id : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds "name : value;" for every field declared by the runtime class, including static
     * constants and the transient proxy. Fields inherited from a superclass are not listed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            String name = field.getName();
            sb.append(name).append(" : ");
            // Needed because nearly all fields are private; without it field.get would throw
            // IllegalAccessException.
            field.setAccessible(true);
            Object o = null;
            try {
                o = field.get(this);
                if (o instanceof String) {
                    sb.append(o);
                } else {
                    sb.append(o);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read gets no value text, but the finally block still
                // appends its separator.
                e.printStackTrace();
            } finally {
                sb.append(";");
            }

        }

        return sb.toString();
    }


    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    /**
     * Always overwrites isCompanyAuth, so the auth flag follows the last status written. For
     * example status 1 gives false, and status 2 gives true, even if setIsCompanyAuth(true) ran
     * earlier.
     */
    public void setCompanyAuthStatus(int companyAuthStatus) {

        this.companyAuthStatus = companyAuthStatus;

        if (COMPANY_AUTH_STATUS_ALREADY_AUTHED == companyAuthStatus) {
            this.isCompanyAuth = true;
        } else {
            this.isCompanyAuth = false;
        }

    }

    public int getCompanyAdminAuthStatus() {
        return companyAdminAuthStatus;
    }

    /**
     * Only status 2 raises hasManageCompany; other statuses leave it as it was. Setting 0 after 2
     * therefore still leaves isHasManageCompany() true.
     */
    public void setCompanyAdminAuthStatus(int companyAdminAuthStatus) {
        this.companyAdminAuthStatus = companyAdminAuthStatus;
        if (COMPANY_ADMIN_AUTH_STATUS_ALREADY_IS == this.companyAdminAuthStatus) {
            this.hasManageCompany = "1";
        }
    }

    /**
     * Returns userId when id is null or empty, the reverse of getUserId. When both are empty, each
     * getter returns the other empty value.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? userId : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthPortraitUrl() {
        return authPortraitUrl;
    }

    public void setAuthPortraitUrl(String authPortraitUrl) {
        this.authPortraitUrl = authPortraitUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The default portrait resource returned for the item.
     */
    public int getHeaderDefaultResIdByGender() {
        int defaultPortraitResId = R.mipmap.head_t;
        if (GENDER_MALE == this.sex) {
        } else if (GENDER_FEMALE == this.sex) {
        }
        return defaultPortraitResId;
    }

    public int getGenderSign() {
        int genderSign = R.mipmap.head_t;
        if (GENDER_MALE == this.sex) {
        } else if (GENDER_FEMALE == this.sex) {
        }
        return genderSign;
    }

    // 是否有管理公司
    @DatabaseField
    private String hasManageCompany;

    /**
     * True only for the exact string "1". setIsCompanyAdmin(1), setCompanyAdminAuthStatus(2) and
     * setHasManageCompany("1") can each make it true.
     */
    public boolean isHasManageCompany() {
        return "1".equals(hasManageCompany);
    }

    public void setHasManageCompany(String hasManageCompany) {
        this.hasManageCompany = hasManageCompany;
    }

    /**
     * Compares the raw userId fields, not getUserId, so an item filled only through setId has a
     * null userId and equals only itself. Two items with the same non-null userId are equal
     * whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof UserInfoItem) && (null != ((UserInfoItem) o).userId && ((UserInfoItem) o).userId.equals(userId));
    }

    @Override
    public int hashCode() {
        // Same raw userId field as equals. Without a userId an item equals only itself.
        return null != userId ? userId.hashCode() : System.identityHashCode(this);
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * The backing field is declared below its accessors; it is a persisted column separate from
     * serviceProvinceCode.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @DatabaseField
    private String provinceCode;

    public String getFavoriteMovie() {
        return favoriteMovie;
    }

    public void setFavoriteMovie(String favoriteMovie) {
        this.favoriteMovie = favoriteMovie;
    }

    public String getFavoriteBook() {
        return favoriteBook;
    }

    public void setFavoriteBook(String favoriteBook) {
        this.favoriteBook = favoriteBook;
    }

    public String getFavoriteSport() {
        return favoriteSport;
    }

    public void setFavoriteSport(String favoriteSport) {
        this.favoriteSport = favoriteSport;
    }

    /**
     * Starts at -1 until a value is set or loaded, unlike isGoldVIP, isCompanyVIP and isSilverVIP,
     * which start at 0.
     */
    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public String getHousehold() {
        return household;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public String getIsParentAccount() {
        return isParentAccount;
    }

    public void setIsParentAccount(String isParentAccount) {
        this.isParentAccount = isParentAccount;
    }

    /**
     * Persisted as a string with plain accessors; this class does not interpret its contents.
     */
    @DatabaseField
    private String isParentAccount;

    //是否黄金VIP
    @DatabaseField
    private int isGoldVIP;

    public int getIsGoldVIP() {
        return isGoldVIP;
    }

    public void setIsGoldVIP(int isGoldVIP) {
        this.isGoldVIP = isGoldVIP;
    }

    //是否企业VIP
    @DatabaseField
    private int isCompanyVIP;

    public int getIsCompanyVIP() {
        return isCompanyVIP;
    }

    public void setIsCompanyVIP(int isCompanyVIP) {
        this.isCompanyVIP = isCompanyVIP;
    }

    /**
     * Persisted int with plain accessors, alongside isGoldVIP and isCompanyVIP.
     */
    @DatabaseField
    private int isSilverVIP;

    public int getIsSilverVIP() {
        return isSilverVIP;
    }

    public void setIsSilverVIP(int isSilverVIP) {
        this.isSilverVIP = isSilverVIP;
    }

    /**
     * Persisted int with plain accessors; no method here reads it.
     */
    @DatabaseField
    private int isCompanyShow;

    public int getIsCompanyShow() {
        return isCompanyShow;
    }

    public void setIsCompanyShow(int isCompanyShow) {
        this.isCompanyShow = isCompanyShow;
    }

    public String getIsOpenCompanyPackage() {
        return isOpenCompanyPackage;
    }

    public void setIsOpenCompanyPackage(String isOpenCompanyPackage) {
        this.isOpenCompanyPackage = isOpenCompanyPackage;
    }

    // 是否是红娘
    @DatabaseField
    private String isMatchmaker;

    public String getIsMatchmaker() {
        return isMatchmaker;
    }

    /**
     * True only when isMatchmaker is exactly "1"; null or any other text gives false.
     */
    public boolean isHongNiang() {
        return "1".equals(isMatchmaker);
    }
    /**
     * Requires both matchmakerStatus and publicMatchmakerStatus to be exactly "0"; a null in
     * either gives false.
     */
    public boolean isHNConsumer() {
        return "0".equals(matchmakerStatus) && "0".equals(publicMatchmakerStatus);
    }

    public void setIsMatchmaker(String isMatchmaker) {
        this.isMatchmaker = isMatchmaker;
    }

    public String getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(String matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    public String getMatchmakerShopStatus() {
        return matchmakerShopStatus;
    }

    public void setMatchmakerShopStatus(String matchmakerShopStatus) {
        this.matchmakerShopStatus = matchmakerShopStatus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public boolean isHasPaymentPassword() {
        return hasPaymentPassword;
    }

    public void setHasPaymentPassword(boolean hasPaymentPassword) {
        this.hasPaymentPassword = hasPaymentPassword;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getHandleRealName() {
        return handleRealName;
    }

    public void setHandleRealName(String handleRealName) {
        this.handleRealName = handleRealName;
    }

    //性别显示值
    public Object getDisplaySex() {
        // The display getters hold no logic of their own; each forwards to the current proxy,
        // which reads this item's fields. The sex, location, job-type, hometown and household
        // @SetItem annotations name these methods by string.
        return userInfoProxy.getDisplaySex();
    }

    public Object getDisplayJobType() {
        return userInfoProxy.getDisplayJobType();
    }

    public Object getDisplayLocation() {
        return userInfoProxy.getDisplayLocation();

    }

    public Object getDisplayNative() {
        return userInfoProxy.getDisplayNative();
    }

    public Object getDisplayHoseHold() {
        return userInfoProxy.getDisplayHoseHold();
    }

    public Object getDisplayCommon(Object type, Object value) {
        return userInfoProxy.getDisplayCommon(type, value);
    }

    /**
     * The favourite sport, book and movie getters forward to the proxy's
     * getFavoriteSport/Book/Movie methods, not to its getDisplay methods.
     */
    public Object getDisplayFavoriteSport() {
        return this.userInfoProxy.getFavoriteSport();
    }

    public Object getDisplayFavoriteBook() {
        return this.userInfoProxy.getFavoriteBook();
    }

    public Object getDisplayFavoriteMovie() {
        return this.userInfoProxy.getFavoriteMovie();

    }

    public UserInfoProxy getUserInfoProxy() {
        return userInfoProxy;
    }

    /**
     * The proxy must not be null, since setUserInfo is called on it right away. This call binds it
     * to this item, matching what the constructor does for the default proxy.
     */
    public void setUserInfoProxy(UserInfoProxy userInfoProxy) {
        this.userInfoProxy = userInfoProxy;
        this.userInfoProxy.setUserInfo(this);
    }

    public int getIsCompanySearch() {
        return isCompanySearch;
    }

    public void setIsCompanySearch(int isCompanySearch) {
        this.isCompanySearch = isCompanySearch;
    }

    public String getConcealName() {
        return concealName;
    }

    public void setConcealName(String concealName) {
        this.concealName = concealName;
    }

    public String getPackageFavoriteId() {
        return packageFavoriteId;
    }

    public void setPackageFavoriteId(String packageFavoriteId) {
        this.packageFavoriteId = packageFavoriteId;
    }

    //服务省
    public String getServiceProvinceCode() {
        // Returns the persisted service province code unchanged; no fallback to provinceCode is
        // applied.
        return serviceProvinceCode;
    }

    public void setServiceProvinceCode(String serviceProvinceCode) {
        this.serviceProvinceCode = serviceProvinceCode;
    }

    //服务城市
    public String getServiceCityCode() {
        return serviceCityCode;
    }

    public void setServiceCityCode(String serviceCityCode) {
        this.serviceCityCode = serviceCityCode;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIdentificationPic() {
        return identificationPic;
    }

    public void setIdentificationPic(String identificationPic) {
        this.identificationPic = identificationPic;
    }

    public String getGlamour() {
        return glamour;
    }

    public void setGlamour(String glamour) {
        this.glamour = glamour;
    }

    public String getHomeBackgroundPic() {
        return homeBackgroundPic;
    }

    public void setHomeBackgroundPic(String homeBackgroundPic) {
        this.homeBackgroundPic = homeBackgroundPic;
    }

    public String getFirstUserPortraitApprovalTip() {
        return firstUserPortraitApprovalTip;
    }

    public void setFirstUserPortraitApprovalTip(String firstUserPortraitApprovalTip) {
        this.firstUserPortraitApprovalTip = firstUserPortraitApprovalTip;
    }

    public String getMessageBoxPic() {
        return messageBoxPic;
    }

    public void setMessageBoxPic(String messageBoxPic) {
        this.messageBoxPic = messageBoxPic;
    }

    public String getPortraitBoxPic() {
        return portraitBoxPic;
    }

    public void setPortraitBoxPic(String portraitBoxPic) {
        this.portraitBoxPic = portraitBoxPic;
    }

    public String getMessageBoxColor() {
        return messageBoxColor;
    }

    public void setMessageBoxColor(String messageBoxColor) {
        this.messageBoxColor = messageBoxColor;
    }

    public String getPersonalPic() {
        return personalPic;
    }

    public void setPersonalPic(String personalPic) {
        this.personalPic = personalPic;
    }

    public int getPortraitStatus() {
        return portraitStatus;
    }

    public void setPortraitStatus(int portraitStatus) {
        this.portraitStatus = portraitStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGuidePerfectInfoStatus() {
        return guidePerfectInfoStatus;
    }

    public void setGuidePerfectInfoStatus(int guidePerfectInfoStatus) {
        this.guidePerfectInfoStatus = guidePerfectInfoStatus;
    }

    public int getMakeFriendStatus() {
        return makeFriendStatus;
    }

    public void setMakeFriendStatus(int makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }

    public int getUserRealNameAuthStatus() {
        return userRealNameAuthStatus;
    }

    public void setUserRealNameAuthStatus(int userRealNameAuthStatus) {
        this.userRealNameAuthStatus = userRealNameAuthStatus;
    }

    public int getUserEducationAuthStatus() {
        return userEducationAuthStatus;
    }

    public void setUserEducationAuthStatus(int userEducationAuthStatus) {
        this.userEducationAuthStatus = userEducationAuthStatus;
    }

    public int getUserCarAuthStatus() {
        return userCarAuthStatus;
    }

    public void setUserCarAuthStatus(int userCarAuthStatus) {
        this.userCarAuthStatus = userCarAuthStatus;
    }

    public String getHolidayThemeAndroidVersion() {
        return holidayThemeAndroidVersion;
    }

    public void setHolidayThemeAndroidVersion(String holidayThemeAndroidVersion) {
        this.holidayThemeAndroidVersion = holidayThemeAndroidVersion;
    }

    public String getHolidayThemeAndroidFileName() {
        return holidayThemeAndroidFileName;
    }

    public void setHolidayThemeAndroidFileName(String holidayThemeAndroidFileName) {
        this.holidayThemeAndroidFileName = holidayThemeAndroidFileName;
    }

    public boolean isUpZip() {
        return isUpZip;
    }

    public void setUpZip(boolean upZip) {
        isUpZip = upZip;
    }

    public String getCompanyNameStatus() {
        return companyNameStatus;
    }

    public void setCompanyNameStatus(String companyNameStatus) {
        this.companyNameStatus = companyNameStatus;
    }

    public String getPublicMatchmakerStatus() {
        return publicMatchmakerStatus;
    }

    public void setPublicMatchmakerStatus(String publicMatchmakerStatus) {
        this.publicMatchmakerStatus = publicMatchmakerStatus;
    }

    public String getPublicMatchmakerServiceProvinceCode() {
        return publicMatchmakerServiceProvinceCode;
    }

    public void setPublicMatchmakerServiceProvinceCode(String publicMatchmakerServiceProvinceCode) {
        this.publicMatchmakerServiceProvinceCode = publicMatchmakerServiceProvinceCode;
    }

    public String getPublicMatchmakerServiceCityCode() {
        return publicMatchmakerServiceCityCode;
    }

    public void setPublicMatchmakerServiceCityCode(String publicMatchmakerServiceCityCode) {
        this.publicMatchmakerServiceCityCode = publicMatchmakerServiceCityCode;
    }

    public String getPublicMatchmakerAuthStatus() {
        return publicMatchmakerAuthStatus;
    }

    public void setPublicMatchmakerAuthStatus(String publicMatchmakerAuthStatus) {
        this.publicMatchmakerAuthStatus = publicMatchmakerAuthStatus;
    }

    public String getPublicMatchmakerAccountBalance() {
        return publicMatchmakerAccountBalance;
    }

    public void setPublicMatchmakerAccountBalance(String publicMatchmakerAccountBalance) {
        this.publicMatchmakerAccountBalance = publicMatchmakerAccountBalance;
    }
    /**
     * Both isMatchmaker and publicMatchmakerStatus must be non-null before either "1" counts. For
     * example isMatchmaker "1" with publicMatchmakerStatus null gives false, while "0" and "1"
     * give true.
     */
    public boolean isHnOrPublicHn() {
        return getIsMatchmaker() != null && getPublicMatchmakerStatus() != null && ("1".equals(getIsMatchmaker()) || "1".equals(getPublicMatchmakerStatus()));
    }
    public String getPublicMatchmakerIdNo() {
        return publicMatchmakerIdNo;
    }

    public void setPublicMatchmakerIdNo(String publicMatchmakerIdNo) {
        this.publicMatchmakerIdNo = publicMatchmakerIdNo;
    }

    public String getPublicMatchmakerHandleRealName() {
        return publicMatchmakerHandleRealName;
    }

    public void setPublicMatchmakerHandleRealName(String publicMatchmakerHandleRealName) {
        this.publicMatchmakerHandleRealName = publicMatchmakerHandleRealName;
    }

    public String getPublicMatchmakerId() {
        return publicMatchmakerId;
    }

    public void setPublicMatchmakerId(String publicMatchmakerId) {
        this.publicMatchmakerId = publicMatchmakerId;
    }

    public String getPublicMatchmakerRewards() {
        return publicMatchmakerRewards;
    }

    public void setPublicMatchmakerRewards(String publicMatchmakerRewards) {
        this.publicMatchmakerRewards = publicMatchmakerRewards;
    }

    public String getPublicMatchmakerFans() {
        return publicMatchmakerFans;
    }

    public void setPublicMatchmakerFans(String publicMatchmakerFans) {
        this.publicMatchmakerFans = publicMatchmakerFans;
    }

    /**
     * Separate from resourceSize; setting one does not change the other.
     */
    public int getPublicMatchmakerResourceSize() {
        return publicMatchmakerResourceSize;
    }

    public void setPublicMatchmakerResourceSize(int publicMatchmakerResourceSize) {
        this.publicMatchmakerResourceSize = publicMatchmakerResourceSize;
    }

    public String getHouseLoan() {
        return houseLoan;
    }

    public void setHouseLoan(String houseLoan) {
        this.houseLoan = houseLoan;
    }
}
