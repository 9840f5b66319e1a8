package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class UserPicListItem implements Serializable {

    private String companyId;
    private String id;
    private String picFilePath;
    private String picUrl;

    public UserPicListItem() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getId() {
        return id;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

}
