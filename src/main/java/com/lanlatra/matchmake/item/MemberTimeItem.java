/*
 * One timeline entry, as listed by UserUpdateItem: the author's details, content, times, comments,
 * pictures and praise count. commentCount, praiseNumber and isFullTextShow have setters and can
 * change in place. commentCount is stored apart from commentList, and nothing here keeps the two
 * equal.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberTimeItem extends Item {

    private String age;
    private int commentCount;
    private List<TimelineCommentItem> commentList;
    private String content;
    private String createTime;
    private String data;
    private String edu;
    private String headFilePath;
    private String id;
    private String industry;
    private String isFullTextShow;
    private String loveCompanyName;
    private String loveCompanyType;
    private String member_id;
    private String petName;
    /**
     * Declared as ArrayList, and getPicFileList returns this same object, so a caller's changes to
     * the returned list change the item.
     */
    private ArrayList<TimelinePicItem> picFileList;
    private int praiseNumber;
    private String sex;
    private String shortCreateTime;
    private String status;
    /**
     * This class's own copy of the layout id, kept beside Item's itemLayoutId.
     */
    private int layout;

    public MemberTimeItem() {
    }

    public String getAge() {
        return age;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<TimelineCommentItem> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public String getEdu() {
        return edu;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIsFullTextShow() {
        return isFullTextShow;
    }

    public void setIsFullTextShow(String isFullTextShow) {
        this.isFullTextShow = isFullTextShow;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public String getLoveCompanyType() {
        return loveCompanyType;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getPetName() {
        return petName;
    }

    public ArrayList<TimelinePicItem> getPicFileList() {
        return picFileList;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getShortCreateTime() {
        return shortCreateTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overrides Item.setLayout. The super call keeps getItemLayoutId in step, and the id is then
     * copied to the layout field. Without the super call, getItemLayoutId would stay 0.
     */
    public void setLayout(int layout) {
        super.setLayout(layout);
        this.layout = layout;
    }

}
