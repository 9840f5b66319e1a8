/*
 * Holds one person's details as plain fields behind getters and setters, with sex stored as the
 * number in its field comment and age kept as an int. Only setAge does any work, parsing the
 * picker's text into that int; every other setter stores its value as given. Being Serializable,
 * an instance can be written out through Java serialization with all its fields.
 */
package com.lanlatra.matchmake.Fate.parent;

import java.io.Serializable;

/**
 * One family member on a child's fate card (father, mother or another relative), or the card's publisher.
 */
public class RelationShipItem implements Serializable {
    /** 与子女的关系 */
    private String relationship;
    /** 年龄 */
    private int age;
    /** 1男 2女 */
    private int sex;
    /** 单位类型 */
    private String companyType;
    /** 单位名称 */
    private String companyName;
    /** 职位 */
    private String positionName;
    /** 环信id */
    private String huanxinId;
    /** 用户id */
    private String userId;
    /** 昵称 */
    private String nickname;
    /** 头像 */
    private String portraitUrl;

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public int getAge() {
        return age;
    }

    /**
     * The age picker hands over the number as text ("30"); blank text clears it.
     */
    public void setAge(String age) {
        // Leading and trailing spaces are trimmed, so " 30 " gives 30. null, "" or only spaces
        // give 0. Text that is not a whole number, such as "30岁", makes Integer.parseInt throw
        // NumberFormatException.
        this.age = age == null || age.trim().isEmpty() ? 0 : Integer.parseInt(age.trim());
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
