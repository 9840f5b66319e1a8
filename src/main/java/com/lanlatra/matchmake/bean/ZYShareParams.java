/*
 * Collects what a share needs: title, text, link URL, image URL and two integer codes, shareType
 * and identityType. Every field has a getter and a setter. The ints start at 0 and the strings at
 * null, and any field not set keeps that default.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class ZYShareParams implements Serializable {

    private int identityType;
    private String imageUrl;
    private int shareType;
    private String text;
    private String title;
    private String url;

    public ZYShareParams() {
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
