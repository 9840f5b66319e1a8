/*
 * Reply bean holding a URL, a description, new version text, "has" and "forcenew" flags kept as
 * strings, and the area database URL, version and file size. The two flag getters turn the strings
 * into booleans.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.bean.RequestReponse;

public class RetrievePasswordReponse extends RequestReponse {
    private String url;

    private String has;
    private String forcenew;
    private String description;

    private String newAversion;

    private String areaDBUrl;
    /**
     * The area database version is an int and its size a long, while newAversion stays text.
     */
    private int areaDBVersion;
    private long areaDBFileSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * True only when has equals "0". Null or any other value, such as "1", gives false.
     */
    public boolean isHas() {
        return has != null && has.equals("0") ? true : false;
    }

    public void setHas(String has) {
        this.has = has;
    }

    /**
     * The opposite sense to isHas: only "1" gives true, while null or "0" gives false.
     */
    public boolean getForcenew() {
        return forcenew != null && forcenew.equals("1") ? true : false;
    }

    public void setForcenew(String forcenew) {
        this.forcenew = forcenew;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNewAversion() {
        return newAversion;
    }

    public void setNewAversion(String newAversion) {
        this.newAversion = newAversion;
    }

    public String getAreaDBUrl() {
        return areaDBUrl;
    }

    public void setAreaDBUrl(String areaDBUrl) {
        this.areaDBUrl = areaDBUrl;
    }

    public int getAreaDBVersion() {
        return areaDBVersion;
    }

    public void setAreaDBVersion(int areaDBVersion) {
        this.areaDBVersion = areaDBVersion;
    }

    public long getAreaDBFileSize() {
        return areaDBFileSize;
    }

    public void setAreaDBFileSize(long areaDBFileSize) {
        this.areaDBFileSize = areaDBFileSize;
    }
}
