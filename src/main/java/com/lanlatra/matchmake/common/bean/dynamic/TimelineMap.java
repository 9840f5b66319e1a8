/*
 * Serializable bean for one timeline entry: the Timeline itself, the posting user as a
 * UserInfoItem, praise and comment data, and lists of child and parent UserInfoItem records.
 * GetTimlineDetailResponse holds one of these, and GetTimlineListResponse holds a list of them.
 * Only the setters change it, and no code here keeps the counts and lists in step.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.Prasie;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.io.Serializable;
import java.util.ArrayList;

public class TimelineMap implements Serializable {

    private boolean hasPrasie;
    private UserInfoItem userMap;
    /**
     * prasieCount and commentCount are stored apart from prasieMapList and commentList, and
     * nothing ties them to those lists' sizes. They can differ, for example commentCount 25 while
     * commentList holds 3 comments.
     */
    private int prasieCount;
    private int commentCount;
    private Timeline timeline;
    private ArrayList<Prasie> prasieMapList;
    private ArrayList<Comment> commentList;
    /**
     * childUserMapList and parentsUserMapList hold the same UserInfoItem type as userMap, and both
     * are null until set.
     */
    private ArrayList<UserInfoItem> childUserMapList;
    private ArrayList<UserInfoItem> parentsUserMapList;

    public ArrayList<UserInfoItem> getChildUserMapList() {
        return childUserMapList;
    }

    public void setChildUserMapList(ArrayList<UserInfoItem> childUserMapList) {
        this.childUserMapList = childUserMapList;
    }

    public ArrayList<UserInfoItem> getParentsUserMapList() {
        return parentsUserMapList;
    }

    public void setParentsUserMapList(ArrayList<UserInfoItem> parentsUserMapList) {
        this.parentsUserMapList = parentsUserMapList;
    }

    public boolean isHasPrasie() {
        return hasPrasie;
    }

    public void setHasPrasie(boolean hasPrasie) {
        this.hasPrasie = hasPrasie;
    }

    public UserInfoItem getUserMap() {
        return userMap;
    }

    public void setUserMap(UserInfoItem userMap) {
        this.userMap = userMap;
    }

    public int getPrasieCount() {
        return prasieCount;
    }

    public void setPrasieCount(int prasieCount) {
        this.prasieCount = prasieCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public ArrayList<Prasie> getPrasieMapList() {
        return prasieMapList;
    }

    public void setPrasieMapList(ArrayList<Prasie> prasieMapList) {
        this.prasieMapList = prasieMapList;
    }

    public ArrayList<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }
}
