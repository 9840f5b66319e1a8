/*
 * Plain holder for one see-me entry: a user id, a portrait URL and a time. It has no superclass
 * and no logic.
 */
package com.lanlatra.matchmake.common.bean.user;

public class UserSeeMeInfo {
    private String userId;
    private String portraitUrl;
    /**
     * Kept as a String; no parsing or time-zone handling happens here.
     */
    private String seeMeTime;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getSeeMeTime() {
        return seeMeTime;
    }

    public void setSeeMeTime(String seeMeTime) {
        this.seeMeTime = seeMeTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
