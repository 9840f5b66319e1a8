/*
 * A user's short profile: userId, nickname, an isMatchmaker flag kept as a string, a portrait URL
 * and its show status. Setters exist only for userId, isMatchmaker and nickname, so the portrait
 * fields are read-only here.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class Prasie implements Serializable {

    private String portraitShowStatus;
    private String portraitUrl;
    private String userId;
    /**
     * Kept as a string, so compare it as text rather than as a boolean.
     */
    private String isMatchmaker;
    private String nickname;

    public Prasie() {
    }

    public Prasie(String arg0, String arg1) {
    }

    public Prasie(String arg0, String arg1, String arg2) {
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsMatchmaker() {
        return isMatchmaker;
    }

    public void setIsMatchmaker(String isMatchmaker) {
        this.isMatchmaker = isMatchmaker;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
