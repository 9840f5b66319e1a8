package com.lanlatra.matchmake.message;

import java.io.Serializable;

/**
 * What a share carries into a chat message (as the "ShareData" JSON): title, text, link,
 * picture and the kind of share.
 */
public class ZYShareParams implements Serializable {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private int shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
