/*
 * Holds four string fields about one user, each with a getter and setter, plus a long id that has
 * no accessor.
 */
package com.lanlatra.matchmake.bean;

public class HuanxinUserBean {

    private String huanxinId;
    private String nickname;
    private String portraitShowStatus;
    private String portraitUrl;
    /**
     * Package-private so HuanxinUserBeanCursor in the same package can read it as the put key and
     * write back the key the store assigns.
     */
    long id;

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
