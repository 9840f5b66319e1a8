/*
 * Holds one child profile card as plain fields with getters and setters, and ChildInfoAdapter
 * reads it to fill one row. Codes such as edu, companyType, marriageHistory, provinceCode and
 * cityCode are kept raw and turned into names only when they are shown. Because it implements
 * Serializable, it can be written into an Intent extra or a stream.
 */
package com.lanlatra.matchmake.Fate.parent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization needs every non-transient field to be serializable as well, so RelationShipItem
 * must be too, or writing an item with family or publisher data throws a NotSerializableException.
 */
public class ChildInfoItem  implements Serializable{
    /**
     * Kept as a String. The adapter appends a suffix to it, so a null age shows as the text
     * "null".
     */
    private String age;
    /**
     * Browse and favorite counts are strings too, and the adapter shows them as they are, with a
     * suffix.
     */
    private String browseTimes;
    private String childrenDesc;
    private String childrenFateCardFavoriteId;
    private String childrenFateCardId;
    private String cityCode;
    private String companyName;
    private String companyType;
    private String edu;
    /**
     * May be null until it is set; no getter here supplies an empty list.
     */
    private ArrayList<RelationShipItem> familyList;
    private String favoriteTimes;
    private String id;
    /**
     * The boolean accessors are named isFavorite and setFavorite, not after the field's full name.
     */
    private boolean isFavorite;
    private String marriageHistory;
    private String mateSelectionDesc;
    private String name;
    private String portraitUrl;
    /**
     * Province and city are codes that AreaDBManager resolves when a row is bound. An empty code
     * or an unknown code adds nothing to the shown location.
     */
    private String provinceCode;

    private RelationShipItem publisherInfo;
    /**
     * An int with default 0. The adapter treats only 1 as its first case and everything else as
     * the other.
     */
    private int sex;
    /**
     * Passed to CommonUtils.dateToChina before it is shown with a suffix.
     */
    private String refreshTime;


    public String getChildrenFateCardId() {
        return childrenFateCardId;
    }

    public void setChildrenFateCardId(String childrenFateCardId) {
        this.childrenFateCardId = childrenFateCardId;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getChildrenFateCardFavoriteId() {
        return childrenFateCardFavoriteId;
    }

    public void setChildrenFateCardFavoriteId(String childrenFateCardFavoriteId) {
        this.childrenFateCardFavoriteId = childrenFateCardFavoriteId;
    }

    public String getBrowseTimes() {
        return browseTimes;
    }

    public void setBrowseTimes(String browseTimes) {
        this.browseTimes = browseTimes;
    }

    public ArrayList<RelationShipItem> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(ArrayList<RelationShipItem> familyList) {
        this.familyList = familyList;
    }

    public String getChildrenDesc() {
        return childrenDesc;
    }

    public void setChildrenDesc(String childrenDesc) {
        this.childrenDesc = childrenDesc;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getFavoriteTimes() {
        return favoriteTimes;
    }

    public void setFavoriteTimes(String favoriteTimes) {
        this.favoriteTimes = favoriteTimes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public RelationShipItem getPublisherInfo() {
        return publisherInfo;
    }

    public void setPublisherInfo(RelationShipItem publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    public String getMateSelectionDesc() {
        return mateSelectionDesc;
    }

    public void setMateSelectionDesc(String mateSelectionDesc) {
        this.mateSelectionDesc = mateSelectionDesc;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
