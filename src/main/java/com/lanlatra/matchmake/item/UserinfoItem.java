package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UserinfoItem extends Item {

    private String portraitUrl;
    private String nickname;
    private String sex;
    private int age;
    private String height;
    private String companyName;
    private String signature;

    public UserinfoItem() {
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSignature() {
        return signature;
    }

}
