/*
 * Response holder that adds to the fields of RequestReponse. It holds prompt texts for an
 * incomplete profile and for first completion of basic info, archive and mate selection, plus a
 * score and constellation and zodiac values. It has no logic, so each value is whatever was last
 * set, and unset Strings stay null.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class UpdateUserInfoResponse extends RequestReponse {
    /**
     * Each tip is an independent String; several can be set at once and none is derived from
     * another.
     */
    private String notPerfectionTip;
    private String firstPerfectBasicInfoTip;
    private String firstPerfectArchiveTip;
    private String firstPerfectMateSelectionTip;
    /**
     * An int, so an absent score reads as 0, the same as a real score of 0.
     */
    private int score;
    private String constellation;
    private String zodiac;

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
}
