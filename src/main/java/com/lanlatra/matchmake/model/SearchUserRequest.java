/*
 * Holds the full set of condition-search filters and sends them to the searchUser endpoint. It is
 * also its own ObjectBox entity, so it reuses the id field inherited from IHttpRequest, and a
 * filled-in search can be stored and loaded back. It is Cloneable, giving a field-for-field copy,
 * and it is Serializable. Most filters are Strings, including the age and height bounds; only the
 * paging fields are ints. Every filter has a getter and a setter, except keyword, which has only a
 * getter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@EncryptRequest
@Entity
public class SearchUserRequest extends IHttpRequest implements Serializable, Cloneable {

    @EncryptField
    private String userToken;
    /**
     * int paging that stays 0 until set. Because it is stored, a reloaded search keeps the page it
     * was saved with unless the caller resets it.
     */
    private int pageNum;
    private int pageSize;
    /**
     * City and province are separate fields, as are the company's city and province, so a location
     * filter may need both halves of a pair set.
     */
    private String cityCode;
    /**
     * Age and height bounds are plain Strings, such as "25" and "30". Nothing here parses them or
     * checks that the minimum is not above the maximum.
     */
    private String minAge;
    private String maxAge;
    private String minHeight;
    private String maxHeight;
    private String sex;
    private String edu;
    private String income;
    private String house;
    private String car;
    private String constellation;
    private String nation;
    /**
     * companyId, companyType, companyName and companyIndustry are independent filters; setting one
     * does not clear the others.
     */
    private String companyId;
    private String companyCityCode;
    private String marriageHistory;
    private String companyType;
    private String companyName;
    private String companyIndustry;
    private String keyword;
    private String nativePlace;
    private String smoking;
    private String drinking;
    private String pet;
    private String secondJobType;
    private String dataStr;
    // Set only on saved history entries, which BoxUtil loads by the user's phone. Transient, like
    // IHttpRequest's id, so it is never sent as a request parameter.
    private transient String phone;
    private String provinceCode;
    private String companyProvinceCode;

    /**
     * Sets only url; every filter starts null and the paging ints start at 0. Java deserialization
     * does not run this constructor, and IHttpRequest is not Serializable. A deserialized copy
     * therefore gets url null and id 0 from IHttpRequest's no-arg constructor.
     */
    public SearchUserRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/searchUser.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCityCode() {
        return companyCityCode;
    }

    public void setCompanyCityCode(String companyCityCode) {
        this.companyCityCode = companyCityCode;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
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

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getPet() {
        return pet;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public String getSecondJobType() {
        return secondJobType;
    }

    public void setSecondJobType(String secondJobType) {
        this.secondJobType = secondJobType;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCompanyProvinceCode() {
        return companyProvinceCode;
    }

    public void setCompanyProvinceCode(String companyProvinceCode) {
        this.companyProvinceCode = companyProvinceCode;
    }

    // ConditionSearchFragment casts the copy and catches CloneNotSupportedException.
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. Here that amounts to a full one, because every field
        // is a String or an int. The copy also keeps the inherited url and the same ObjectBox id
        // as the original.
        return super.clone();
    }
}
