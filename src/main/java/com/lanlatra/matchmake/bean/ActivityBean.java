/*
 * Holds one activity's data as plain fields with getters and setters: ids and names, cover, start
 * and end times, fee, address, creator and status values. Each setter stores its argument
 * unchanged and each getter returns the stored value, with no checks or conversion.
 */
package com.lanlatra.matchmake.bean;

public class ActivityBean {

    private String outlineActiveId;
    private String activeName;
    private String activeCover;
    /**
     * status and isEnd are ints here, while the ActiveItem entity stores its status and isEnd
     * properties as String, so values moved between the two types need converting.
     */
    private int status;
    /**
     * Start and end times are kept as unparsed Strings; their format depends on whatever code sets
     * them.
     */
    private String startTime;
    private String endTime;
    private int activeType;
    private int isEnd;

    private String activeFee;
    private String address;
    private String createName;
    private String identityId;
    /**
     * outlineStatus is a separate int from status, and neither is range-checked here.
     */
    private int outlineStatus;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getOutlineStatus() {
        return outlineStatus;
    }

    public void setOutlineStatus(int outlineStatus) {
        this.outlineStatus = outlineStatus;
    }

    /**
     * Declared among the accessors but an ordinary instance field like the others; it stays 0
     * until setIdentityType is called.
     */
    private int identityType;

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getActiveFee() {
        return activeFee;
    }

    public void setActiveFee(String activeFee) {
        this.activeFee = activeFee;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }
}
