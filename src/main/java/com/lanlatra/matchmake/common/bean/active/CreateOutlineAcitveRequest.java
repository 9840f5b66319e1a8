/*
 * Collects every field needed to create an outline active in one request: type, sex limit, name,
 * cover, time span, region codes, address, coordinates, identity limit, description, fee, album,
 * invitations, expiry and a sync flag. The constructor fixes the endpoint url under
 * WebUrl.WEB_BASE_ADDRESS. Callers fill the fields through setters. Only expiryDate and
 * synchronizationFlag also have getters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CreateOutlineAcitveRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * An int, so it reads 0 when setActiveType is never called, whereas the String fields below
     * stay null.
     */
    private int activeType;//活动类型
    private String sex;//限制性别
    private String activeName;//活动名称
    private String activeCover;//活动封面
    /**
     * Times are plain strings; this class neither checks their format nor checks that startTime
     * comes before endTime.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String provinceCode;//省编号
    private String cityCode;//城市编号
    private String address; //活动地点
    /**
     * Latitude and longitude are held as strings and set one by one; nothing here parses them or
     * checks their range.
     */
    private String latitude;
    private String longitude;
    /**
     * Like activeType, this defaults to 0 when unset.
     */
    private int identityType;//身份限制
    private String description; //活动描述
    private String activeFee; //活动费用
    private String activePics; //活动相册
    /**
     * The invited ids travel as a single String each; this class does not split or check them.
     */
    private String friendIds; //邀请好友
    private String companyIds; //邀请企业会员
    /**
     * Unlike most fields here, this one has a getter as well as a setter, so it can be read back
     * after it is set.
     */
    private String expiryDate;
    /**
     * An int that defaults to 0 when unset; it can be read back through getSynchronizationFlag.
     */
    private int synchronizationFlag;

    public CreateOutlineAcitveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/createOutlineAcitve.do";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActiveFee(String activeFee) {
        this.activeFee = activeFee;
    }

    public void setActivePics(String activePics) {
        this.activePics = activePics;
    }

    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getSynchronizationFlag( ) {
        return synchronizationFlag;
    }

    public void setSynchronizationFlag(int synchronizationFlag ) {
        this.synchronizationFlag = synchronizationFlag;
    }
}
