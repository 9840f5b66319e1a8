/*
 * Extends RequestReponse with string, number and url fields behind getter/setter pairs. has and
 * forcenew are stored as strings but read back as booleans, so callers see true only when the
 * stored text is exactly "1".
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class RetrievePasswordReponse extends RequestReponse {

    private String has;
    private String forcenew;
    private String description;
    private String newAversion;
    private String url;
    private String areaDBUrl;
    private long areaDBFileSize;
    private int areaDBVersion;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Example: "1" gives true, while null, "0" or "true" give false; calling equals on the literal
     * means a null field cannot throw.
     */
    public boolean isHas() {
        return has != null && "1".equals(has);
    }

    public void setHas(String has) {
        this.has = has;
    }

    /**
     * Same rule as isHas: only the exact string "1" reads as true, and null reads as false.
     */
    public boolean getForcenew() {
        return forcenew != null && "1".equals(forcenew);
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
