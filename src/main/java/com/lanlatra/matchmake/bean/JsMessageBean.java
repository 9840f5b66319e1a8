/*
 * Read-only contact data: huanxinId, nickname, portrait URL and user id. No setters are declared,
 * so all four stay null unless filled from outside the class.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class JsMessageBean implements Serializable {

    private String huanxinId;
    private String nickName;
    private String portraitUrl;
    private String userId;

    public JsMessageBean() {
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getUserId() {
        return userId;
    }

}
