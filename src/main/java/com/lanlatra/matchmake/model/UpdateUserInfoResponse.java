/*
 * Holds the result of a user info update. On top of what RequestReponse carries, it adds several
 * prompt strings, a score, and constellation and zodiac values. Every field has a plain getter and
 * setter with no logic, so each read returns exactly what was last set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class UpdateUserInfoResponse extends RequestReponse {
    //不完善信息提示
    private String notPerfectionTip;

    //首次完善基本信息提示
    private String firstPerfectBasicInfoTip;

    //首次完善档案信息提示
    private String firstPerfectArchiveTip;

    //首次完善择偶偏好提示
    private String firstPerfectMateSelectionTip;

    //分数
    private int score;

    //星座
    private String constellation;

    /**
     * Stored and returned independently of constellation; the two are never derived from each
     * other here.
     */
    private String zodiac;

    /**
     * This is kept separate from notPerfectionTip, and the two prompts are set and read
     * independently.
     */
    private String perfectionTip;

    public String getNotPerfectionTip() {
        return notPerfectionTip;
    }

    public void setNotPerfectionTip(String notPerfectionTip) {
        this.notPerfectionTip = notPerfectionTip;
    }

    public String getFirstPerfectBasicInfoTip() {
        return firstPerfectBasicInfoTip;
    }

    public void setFirstPerfectBasicInfoTip(String firstPerfectBasicInfoTip) {
        this.firstPerfectBasicInfoTip = firstPerfectBasicInfoTip;
    }

    public String getFirstPerfectArchiveTip() {
        return firstPerfectArchiveTip;
    }

    public void setFirstPerfectArchiveTip(String firstPerfectArchiveTip) {
        this.firstPerfectArchiveTip = firstPerfectArchiveTip;
    }

    public String getFirstPerfectMateSelectionTip() {
        return firstPerfectMateSelectionTip;
    }

    public void setFirstPerfectMateSelectionTip(String firstPerfectMateSelectionTip) {
        this.firstPerfectMateSelectionTip = firstPerfectMateSelectionTip;
    }

    /**
     * score is an int, so it reads 0 when never set, which cannot be told apart from a real score
     * of 0.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getPerfectionTip() {
        return perfectionTip;
    }

    public void setPerfectionTip(String perfectionTip) {
        this.perfectionTip = perfectionTip;
    }
}
