/*
 * A member's personal record: identity, login and huanxinId fields, a nested avatar holder,
 * company, status and location codes. sex, petName and loginName can be changed in place; the rest
 * are read-only. The avatar path sits one level down, in picFile.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class PersonalItem extends Item {

    private String sex;
    private String petName;
    private String id;
    private String loginName;
    private String huanxinId;
    private PicFile picFile;
    private String loveCompanyName;
    private String status;
    private String province_code;
    private String city_code;
    private String lovecompany_id;

    public PersonalItem() {
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    /**
     * Null when no picFile was filled, so check it before calling getHeadFilePath.
     */
    public PicFile getPicFile() {
        return picFile;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public String getStatus() {
        return status;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getLovecompany_id() {
        return lovecompany_id;
    }

    /**
     * Nested holder of the avatar path. It implements Serializable, which the outer object needs
     * in order to serialize with its picFile field set.
     */
    public static class PicFile implements Serializable {

        private String headFilePath;

        public PicFile() {
        }

        public String getHeadFilePath() {
            return headFilePath;
        }

    }
}
