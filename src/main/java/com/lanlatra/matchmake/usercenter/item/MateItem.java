/*
 * Persisted, serializable set of partner preferences: age and height ranges, unit type, province
 * and city, education, income, marital status, house, car, phone number and a system-default flag.
 * Each field with @SetItem carries a title resource, a type key, the name of a display method, the
 * PROPERTY_GROUP_ID group with an order value, and EdtType.popSelect. The display methods compute
 * nothing here; each one forwards to a MateInfoProxy that is bound to this object in the
 * constructor, and bound again whenever setUserInfoProxy replaces it.
 */
package com.lanlatra.matchmake.usercenter.item;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.userinfo.MateInfoProxy;
import com.lanlatra.matchmake.common.util.userinfo.OwnerMateInfoProxy;
import com.renneza.db.DatabaseField;
import com.renneza.db.DatabaseTable;
import com.renneza.view.EdtType;
import com.renneza.view.SetItem;

import java.io.Serializable;

@DatabaseTable
public class MateItem implements Serializable {
    public final static String PROPERTY_GROUP_ID = "property_group_id";

    /**
     * 最小年龄
     */
    @DatabaseField
    private String minAge;

    /**
     * 最大年龄
     */
    @DatabaseField
    @SetItem(title = R.string.age,type = "multiAge", displayValueMethod = "getDisplayAge",orderGroup = PROPERTY_GROUP_ID,edtType = EdtType.popSelect,order = 2)
    private String maxAge;

    /**
     * 最小身高
     */
    @DatabaseField
    private String minHeight;

    /**
     * 最大身高
     */
    @DatabaseField
    @SetItem(title = R.string.height,type = "multiHeight",displayValueMethod = "getDisplayHeight",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 3)
    private String maxHeight;

    /**
     * 单位类型
     */
    @DatabaseField
    @SetItem(title = R.string.unit_type,type = "company_type",displayValueMethod = "getDisplayCompany",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 1)
    private String companyType;

    /**
     * 所在省
     */
    @DatabaseField
    private String provinceCode;

    /**
     * 所在市
     */
    @DatabaseField
    @SetItem(title = R.string.location,type = "location",displayValueMethod = "getDisplayLocation",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 6)
    private String cityCode;

    /**
     * 学历
     */
    @DatabaseField
    @SetItem(title = R.string.education,type = "mateEdu",displayValueMethodPara = "getDisplayCommon",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 4)
    private String edu;

    /**
     * 收入
     */
    @DatabaseField
    @SetItem(title = R.string.income,type = "mateIncome",displayValueMethodPara = "getDisplayCommon",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 5)
    private String mateIncome;

    /**
     * 婚姻状况
     */
    @DatabaseField
    @SetItem(title = R.string.marital_status,type = "mateMarriageHistory",displayValueMethodPara = "getDisplayCommon",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 7)
    private String marriageHistory;

    /**
     * 房产
     */
    @DatabaseField
    @SetItem(title = R.string.house_status,type = "mateHouse",displayValueMethodPara = "getDisplayCommon",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 8)
    private String house;

    /**
     * 车子
     */
    @DatabaseField
    @SetItem(title = R.string.car_status,type = "mateCar",displayValueMethodPara = "getDisplayCommon",orderGroup = PROPERTY_GROUP_ID, edtType = EdtType.popSelect, order = 9)
    private String car;

    @DatabaseField
    private String phoneNumber;

    private int isSysDefault = 0;

    /**
     * Field initializers run before the constructor body, so mateInfoProxy is already an
     * OwnerMateInfoProxy here even though it is declared below.
     */
    public MateItem(){
        mateInfoProxy.setMateInfo(this);
    }
    /**
     * Transient, so it is left out of Java serialization; a deserialized instance gets null here,
     * because neither this initializer nor the constructor runs for it, until setUserInfoProxy
     * binds a proxy.
     */
    transient MateInfoProxy mateInfoProxy = new OwnerMateInfoProxy();

    /**
     * Two-argument form named by displayValueMethodPara on edu, mateIncome, marriageHistory, house
     * and car; the others name no-argument methods through displayValueMethod.
     */
    public Object getDisplayCommon(Object type, Object obj) {
        return mateInfoProxy.getDisplayCommon(type, obj);
    }
    public Object getDisplayLocation() {
        return mateInfoProxy.getDisplayLocation();
    }
    public Object getDisplayAge() {
        return mateInfoProxy.getDisplayAge();
    }
    public Object getDisplayCompany() {
        return mateInfoProxy.getDisplayCompany();
    }
    public Object getDisplayHeight() {
        return mateInfoProxy.getDisplayHeight();
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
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
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getMateIncome() {
        return mateIncome;
    }

    public void setMateIncome(String mateIncome) {
        this.mateIncome = mateIncome;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Binds the new proxy to this object just as the constructor does for the default one; without
     * that call the new proxy would not have this object to read from.
     */
    public void setUserInfoProxy(MateInfoProxy userInfoProxy) {
        this.mateInfoProxy = userInfoProxy;
        mateInfoProxy.setMateInfo(this);
    }

    /**
     * Read together with setIsSysDefault; the value is never stored as a column.
     */
    public int getIsSysDefault() {
        return isSysDefault;
    }

    public void setIsSysDefault(int isSysDefault) {
        this.isSysDefault = isSysDefault;
    }
}
