/*
 * Holds a partner-preference filter made of age and height bounds, province and city codes, and
 * ids for marriage history, car, education, house, income and company type. Every value is a
 * String that is stored exactly as given, with no parsing, checking or defaults. Each field has a
 * plain getter and setter, and all fields stay null until set. A minimum greater than its maximum,
 * or an empty code, passes through unchanged.
 */
package com.lanlatra.matchmake.bean;

public class MateItem {
    /**
     * marriageHistory : 婚史ids
     * car : 汽车id
     * edu : 学历id
     * house : 房产id
     * minAge : 最小年龄
     * maxAge : 最大年龄
     * maxHeight : 最高身高
     * minHeight : 最低身高
     * provinceCode : 省编码
     * cityCode : 城市编码
     * companyType : 企业性质id
     */
    private String marriageHistory;
    private String car;
    private String edu;
    private String house;
    /**
     * Age and height bounds are strings, so they must be parsed before comparing ranges: compared
     * as text, "9" sorts after "18" even though 9 is the smaller age.
     */
    private String maxAge;
    private String minAge;
    private String maxHeight;
    private String minHeight;
    /**
     * mateIncome is missing from the field list above but is stored the same way, as an unchecked
     * string.
     */
    private String mateIncome;
    /**
     * Province and city codes are set independently, and nothing checks that the city lies in the
     * province.
     */
    private String provinceCode;
    private String cityCode;
    private String companyType;

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getMateIncome() {
        return mateIncome;
    }

    public void setMateIncome(String mateIncome) {
        this.mateIncome = mateIncome;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }
}
