/*
 * Response for getOtherUserInfo that gathers several parts beside the RequestReponse fields: three
 * UserInfoItem maps, a MateItem of mate-selection data, a list of UserPicListItem pictures and an
 * OutlineActiveAndTimelineItem. Each field has a plain getter and setter. Any field not assigned
 * stays null, so callers reading a part should check it first.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class GetOtherUserInfoResponse extends RequestReponse {

    // 获取他人详情
    private UserInfoItem archiveMap;
    /**
     * archiveMap, userInfoMap and basicInfoMap share the UserInfoItem type but are separate
     * fields. Each is read and written independently, so filling one leaves the others untouched.
     */
    private UserInfoItem userInfoMap;
    private UserInfoItem basicInfoMap;
    private MateItem mateSelectionMap;
    /**
     * Declared as ArrayList rather than List, so setUserPicList only accepts an ArrayList.
     */
    private ArrayList<UserPicListItem> userPicList;

    private OutlineActiveAndTimelineItem outlineActiveAndTimelineMap;

    public UserInfoItem getArchiveMap() {
        return archiveMap;
    }

    public void setArchiveMap(UserInfoItem archiveMap) {
        this.archiveMap = archiveMap;
    }

    public UserInfoItem getUserInfoMap() {
        return userInfoMap;
    }

    public void setUserInfoMap(UserInfoItem userInfoMap) {
        this.userInfoMap = userInfoMap;
    }

    public UserInfoItem getBasicInfoMap() {
        return basicInfoMap;
    }

    public void setBasicInfoMap(UserInfoItem basicInfoMap) {
        this.basicInfoMap = basicInfoMap;
    }

    public MateItem getMateSelectionMap() {
        return mateSelectionMap;
    }

    public void setMateSelectionMap(MateItem mateSelectionMap) {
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
