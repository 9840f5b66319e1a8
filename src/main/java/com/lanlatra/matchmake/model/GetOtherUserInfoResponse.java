/*
 * Response for viewing another user's profile: three UserInfoBean maps (archive, user info, basic
 * info), hobby and test-result lists, mate-selection data, photos and an activity/timeline item.
 * Most members are plain accessors. getBasicInfoMap is the exception: it merges fields from
 * archiveMap and userInfoMap into basicInfoMap before returning it. Callers therefore get one
 * combined UserInfoBean without reading the other two maps.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserPicListItem;

import java.util.ArrayList;

public class GetOtherUserInfoResponse extends RequestReponse {

    /**
     * Source for the thirteen archive-style values copied in getBasicInfoMap, such as blood type,
     * favourites, habits and origin.
     */
    private UserInfoBean archiveMap;
    private ArrayList<HobbyListBean> userHobbyList;
    private ArrayList<CharacterTestResultBean> testResultList;
    /**
     * Source for the nineteen job, location, income, age, relationship and id values copied in
     * getBasicInfoMap.
     */
    private  UserInfoBean userInfoMap;
    private  UserInfoBean basicInfoMap;
    /**
     * Typed as FirstSaveMateSelectionRequest: a request class reused here to hold the returned
     * mate-selection values.
     */
    private FirstSaveMateSelectionRequest mateSelectionMap;
    private ArrayList<UserPicListItem> userPicList;
    private OutlineActiveAndTimelineItem outlineActiveAndTimelineMap;

    public ArrayList<HobbyListBean> getUserHobbyList() {
        return userHobbyList;
    }

    public void setUserHobbyList(ArrayList<HobbyListBean> userHobbyList) {
        this.userHobbyList = userHobbyList;
    }

    public ArrayList<CharacterTestResultBean> getTestResultList() {
        return testResultList;
    }

    public void setTestResultList(ArrayList<CharacterTestResultBean> testResultList) {
        this.testResultList = testResultList;
    }

    public UserInfoBean getArchiveMap() {
        return archiveMap;
    }

    public void setArchiveMap(UserInfoBean archiveMap) {
        this.archiveMap = archiveMap;
    }

    public UserInfoBean getUserInfoMap() {
        return userInfoMap;
    }

    public void setUserInfoMap(UserInfoBean userInfoMap) {
        this.userInfoMap = userInfoMap;
    }

    /**
     * Overwrites basicInfoMap's fields in place on every call, so the stored object itself changes
     * and any earlier reference to it sees the merged values. Repeated calls copy the same values
     * again.
     */
    public UserInfoBean getBasicInfoMap() {
        // The only guard is the null check on basicInfoMap. archiveMap and userInfoMap are read
        // without checks, so both must be set whenever basicInfoMap is, or the first read through
        // them throws NullPointerException.
        if(basicInfoMap!=null){
            // The thirteen values from here through cooking come from archiveMap. Whatever
            // basicInfoMap held for them is replaced, including by nulls from archiveMap.
            basicInfoMap.setBloodType(archiveMap.getBloodType());
            basicInfoMap.setFavoriteMovie(archiveMap.getFavoriteMovie());
            basicInfoMap.setFavoriteBook(archiveMap.getFavoriteBook());
            basicInfoMap.setFavoriteSport(archiveMap.getFavoriteSport());
            basicInfoMap.setConstellation(archiveMap.getConstellation());
            basicInfoMap.setWeight(archiveMap.getWeight());
            basicInfoMap.setZodiac(archiveMap.getZodiac());
            basicInfoMap.setDrinking(archiveMap.getDrinking());
            basicInfoMap.setHousehold(archiveMap.getHousehold());
            basicInfoMap.setSmoking(archiveMap.getSmoking());
            basicInfoMap.setNativePlace(archiveMap.getNativePlace());
            basicInfoMap.setNation(archiveMap.getNation());
            basicInfoMap.setCooking(archiveMap.getCooking());
            // From here on the values come from userInfoMap: car, job types, birthday, province
            // and city codes, love type, housing, company, marriage history, height, income, age
            // and ids.
            basicInfoMap.setCar(userInfoMap.getCar());
            basicInfoMap.setFirstJobType(userInfoMap.getFirstJobType());
            basicInfoMap.setSecondJobType(userInfoMap.getSecondJobType());
            basicInfoMap.setBirthday(userInfoMap.getBirthday());
            basicInfoMap.setProvinceCode(userInfoMap.getProvinceCode());
            basicInfoMap.setCityCode(userInfoMap.getCityCode());
            basicInfoMap.setLoveType(userInfoMap.getLoveType());
            basicInfoMap.setHouse(userInfoMap.getHouse());
            basicInfoMap.setCompanyName(userInfoMap.getCompanyName());
            basicInfoMap.setHouseLoan(userInfoMap.getHouseLoan());
            basicInfoMap.setMarriageHistory(userInfoMap.getMarriageHistory());
            basicInfoMap.setHeight(userInfoMap.getHeight());
            basicInfoMap.setIncome(userInfoMap.getIncome());
            basicInfoMap.setAge(userInfoMap.getAge());
            basicInfoMap.setHuanxinId(userInfoMap.getHuanxinId());
            basicInfoMap.setCompanyId(userInfoMap.getCompanyId());
            basicInfoMap.setEdu(userInfoMap.getEdu());

            // These two also come from userInfoMap, bringing its total to nineteen copied values.
            basicInfoMap.setMakeFriendStatus(userInfoMap.getMakeFriendStatus());
            basicInfoMap.setPet(userInfoMap.getPet());

        }
        // When basicInfoMap was never set, the merge is skipped and null is returned.
        return basicInfoMap;
    }

    /**
     * Stores the map without merging. The merge runs only when getBasicInfoMap is called.
     */
    public void setBasicInfoMap(UserInfoBean basicInfoMap) {
        this.basicInfoMap = basicInfoMap;
    }

    public FirstSaveMateSelectionRequest getMateSelectionMap() {
        return mateSelectionMap;
    }

    public void setMateSelectionMap(FirstSaveMateSelectionRequest mateSelectionMap) {
        this.mateSelectionMap = mateSelectionMap;
    }

    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }

    public void setUserPicList(ArrayList<UserPicListItem> userPicList) {
        this.userPicList = userPicList;
    }

    public OutlineActiveAndTimelineItem getOutlineActiveAndTimelineMap() {
        return outlineActiveAndTimelineMap;
    }

    public void setOutlineActiveAndTimelineMap(OutlineActiveAndTimelineItem outlineActiveAndTimelineMap) {
        this.outlineActiveAndTimelineMap = outlineActiveAndTimelineMap;
    }
}
