/*
 * Read-only record of one search result entry. All its values are kept as strings, including age
 * and createTime, so callers parse them as needed. With getters but no setters, its private fields
 * are filled only by reflection-based mapping such as Gson or by deserialization.
 */
package com.lanlatra.matchmake.info.search;

import java.io.Serializable;

public class SearchDynamicSimpleInfo implements Serializable {

    private String age;
    private String content;
    private String createTime;
    private String edu;
    private String headFilePath;
    private String loveCompanyName;
    private String loveCompanyType;
    private String memberId;
    private String ordernumber;
    private String petName;
    private String sex;
    private String status;
    private String timelineId;

    /**
     * Leaves every field null until reflection fills them.
     */
    public SearchDynamicSimpleInfo() {
    }

    public String getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEdu() {
        return edu;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public String getLoveCompanyType() {
        return loveCompanyType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPetName() {
        return petName;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getTimelineId() {
        return timelineId;
    }

}
