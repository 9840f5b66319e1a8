/*
 * Response for expanded user info, bundling a glamour value, an activity-and-timeline outline,
 * mate-selection data, a picture list and the trait test results. Each field has a plain getter
 * and setter with no checks, so any of them reads as null when the response left it out.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.bean.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;

import java.util.ArrayList;

public class GetUserExpandInfoResponse extends RequestReponse {
    /**
     * Stored as a String, so it has to be parsed before any numeric comparison.
     */
    private String glamour;//吸引力的值
    private OutlineActiveAndTimelineItem outlineActiveAndTimeline;
    /**
     * Reuses the FirstSaveMateSelectionRequest type as a plain holder for the returned selection,
     * so the data comes back in that request's shape.
     */
    private FirstSaveMateSelectionRequest mateSelection;
    private ArrayList<UserPicListItem> userPicList;
    private ArrayList<CharacterTestResultBean> testResultList;//个人特征值集合

    public ArrayList<CharacterTestResultBean> getTestResultList() {
        return testResultList;
    }

    public void setTestResultList(ArrayList<CharacterTestResultBean> testResultList) {
        this.testResultList = testResultList;
    }

    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }

    public void setMateSelection(FirstSaveMateSelectionRequest mateSelection) {
        this.mateSelection = mateSelection;
    }

    public void setUserPicList(ArrayList<UserPicListItem> userPicList) {
        this.userPicList = userPicList;
    }

    public FirstSaveMateSelectionRequest getMateSelection() {
        return mateSelection;
    }

    public OutlineActiveAndTimelineItem getOutlineActiveAndTimeline() {
        return outlineActiveAndTimeline;
    }

    public void setOutlineActiveAndTimeline(OutlineActiveAndTimelineItem outlineActiveAndTimeline) {
        this.outlineActiveAndTimeline = outlineActiveAndTimeline;
    }

    public String getGlamour() {
        return glamour;
    }

    public void setGlamour(String glamour) {
        this.glamour = glamour;
    }
}
