/*
 * Holds one customer record as plain getters and setters, plus a hook for display text. The
 * @SetItem annotations name methods of this class that give a row's shown value, and those methods
 * forward to a CustomItemProxy attached after the item is created. The proxy is transient, so
 * every copy that arrives through Gson or a Serializable extra starts without one. Such a copy
 * shows null display values until setUserInfoProxy is called on it.
 */
package com.lanlatra.matchmake.hn.shop.item;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.renneza.view.EdtType;
import com.renneza.view.SetItem;

import java.io.Serializable;

/**
 * A matchmaker's customer resource (a single person a matchmaker shop or a public-welfare matchmaker
 * holds). Read from the server by Gson and passed between screens as a Serializable extra. The SetItem
 * rows of PROPERTY_GROUP_ID build the edit form of HnAddCustomActivity, which writes them back by
 * field name, so the annotated fields are Strings.
 */
public class CustomItem implements Serializable {
    public final static String PROPERTY_GROUP_ID = "property_group_id";

    /**
     * 资源id
     */
    private String id;

    /**
     * 门店资源id
     */
    private String matchmakerShopResourceId;

    /**
     * 门店id
     */
    private String shopId;

    /**
     * 红娘id
     */
    private String matchmakerId;

    /**
     * 红娘用户id
     */
    private String matchmakerUserId;

    /**
     * 红娘环信id
     */
    private String matchmakerHuanxinId;

    /**
     * 红娘昵称
     */
    private String matchmakerNickname;

    /**
     * 红娘头像
     */
    private String matchmakerPortraitUrl;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 头像
     */
    private String portraitUrl;

    /**
     * 真实姓名
     */
    @SetItem(title = R.string.hn_custom_real_name, type = "", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.edt, order = 1)
    private String realName;

    /**
     * 1男 2女
     */
    @SetItem(title = R.string.edit_sex, type = "sex", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 2)
    private String sex;

    /**
     * 生日
     */
    @SetItem(title = R.string.birthday, type = "birthday", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethod = "getDisplayAge", order = 3)
    private String birthday;

    /**
     * 年龄
     */
    private String age;

    /**
     * 身高
     */
    @SetItem(title = R.string.height, type = "height", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethod = "getDisplayHeight", order = 4)
    private String height;

    /**
     * 学历
     */
    @SetItem(title = R.string.education, type = "edu", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 5)
    private String edu;

    /**
     * 省份编码
     */
    private String provinceCode;

    /**
     * 城市编码
     */
    @SetItem(title = R.string.location, type = "location", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethod = "getDisplayLocation", order = 6)
    private String cityCode;

    /**
     * 第一职业类型
     */
    private String firstJobType;

    /**
     * 单位类型
     */
    @SetItem(title = R.string.unit_type, type = "companyType", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, displayValueMethodPara = "getDisplayCommon", order = 7)
    private String companyType;

    /**
     * 单位名称
     */
    @SetItem(title = R.string.company_name, type = "", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.edt, order = 8)
    private String companyName;

    /**
     * 联系电话
     */
    @SetItem(title = R.string.hn_custom_mobile_phone, type = "", orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.edt, order = 9)
    private String mobilePhone;

    /**
     * 星座
     */
    private String constellation;

    /**
     * 介绍
     */
    private String description;

    /**
     * 相册图片, 逗号分隔
     */
    private String photos;

    /**
     * 展示图片, 逗号分隔
     */
    private String pics;

    /**
     * 上架状态: 1上架 0下架
     */
    private int status;

    /**
     * 当前用户是否店主: 1是
     */
    private int curUserIsShopkeeper;

    /**
     * 公益红娘信息
     */
    private RecommendHnResponse.RecommondHnBean publicMatchmakerUserInfo;

    /**
     * Supplies the form's display values; transient so Gson and serialization skip it.
     */
    private transient CustomItemProxy userInfoProxy;

    /**
     * Links both ways: the proxy is handed this item so it can read the codes it turns into
     * display text. Passing null clears only this side, so a proxy set earlier keeps its reference
     * to the item.
     */
    public void setUserInfoProxy(CustomItemProxy userInfoProxy) {
        this.userInfoProxy = userInfoProxy;
        if (userInfoProxy != null) {
            userInfoProxy.setCustomItem(this);
        }
    }

    /**
     * The cityCode annotation names this as its display method, so renaming it breaks that row.
     * Like the other display methods, it returns null while no proxy is attached.
     */
    public Object getDisplayLocation() {
        return userInfoProxy == null ? null : userInfoProxy.getDisplayLocation();
    }

    /**
     * The birthday annotation names this method, so the birthday row shows the value the proxy
     * returns here rather than the raw birthday string.
     */
    public Object getDisplayAge() {
        return userInfoProxy == null ? null : userInfoProxy.getDisplayAge();
    }

    public Object getDisplayJobType() {
        return userInfoProxy == null ? null : userInfoProxy.getDisplayJobType();
    }

    /**
     * The height annotation names this as its display method.
     */
    public Object getDisplayHeight() {
        return userInfoProxy == null ? null : userInfoProxy.getDisplayHeight();
    }

    /**
     * The only display method that takes arguments. sex, edu and companyType name it through
     * displayValueMethodPara, with the types "sex", "edu" and "companyType". Both arguments pass
     * to the proxy unchanged.
     */
    public Object getDisplayCommon(Object type, Object code) {
        return userInfoProxy == null ? null : userInfoProxy.getDisplayCommon(type, code);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchmakerShopResourceId() {
        return matchmakerShopResourceId;
    }

    public void setMatchmakerShopResourceId(String matchmakerShopResourceId) {
        this.matchmakerShopResourceId = matchmakerShopResourceId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public String getMatchmakerUserId() {
        return matchmakerUserId;
    }

    public void setMatchmakerUserId(String matchmakerUserId) {
        this.matchmakerUserId = matchmakerUserId;
    }

    public String getMatchmakerHuanxinId() {
        return matchmakerHuanxinId;
    }

    public void setMatchmakerHuanxinId(String matchmakerHuanxinId) {
        this.matchmakerHuanxinId = matchmakerHuanxinId;
    }

    public String getMatchmakerNickname() {
        return matchmakerNickname;
    }

    public void setMatchmakerNickname(String matchmakerNickname) {
        this.matchmakerNickname = matchmakerNickname;
    }

    public String getMatchmakerPortraitUrl() {
        return matchmakerPortraitUrl;
    }

    public void setMatchmakerPortraitUrl(String matchmakerPortraitUrl) {
        this.matchmakerPortraitUrl = matchmakerPortraitUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Kept as a code string. Its annotation names getDisplayCommon for the shown text.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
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

    /**
     * Only cityCode carries the location annotation. provinceCode has no row, so a city written
     * back through the form leaves provinceCode unchanged.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFirstJobType() {
        return firstJobType;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Stores the text as given; nothing in this class checks its format. The same holds for the
     * other edt rows, realName and companyName.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotos() {
        return photos;
    }

    /**
     * The whole comma-separated list is kept as one string, and this class never splits or joins
     * it.
     */
    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * Held in an int, so a response that omits status leaves it at 0 after Gson parsing, the same
     * as an explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Also left at 0 by Gson when the response omits it.
     */
    public int getCurUserIsShopkeeper() {
        return curUserIsShopkeeper;
    }

    public void setCurUserIsShopkeeper(int curUserIsShopkeeper) {
        this.curUserIsShopkeeper = curUserIsShopkeeper;
    }

    /**
     * This bean is written with the item when the item travels as a Serializable extra, so its
     * class has to be Serializable too. A null value is written as null.
     */
    public RecommendHnResponse.RecommondHnBean getPublicMatchmakerUserInfo() {
        return publicMatchmakerUserInfo;
    }

    public void setPublicMatchmakerUserInfo(RecommendHnResponse.RecommondHnBean publicMatchmakerUserInfo) {
        this.publicMatchmakerUserInfo = publicMatchmakerUserInfo;
    }

}
