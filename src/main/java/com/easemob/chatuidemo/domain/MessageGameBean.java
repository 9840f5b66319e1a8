/*
 * Holds per-conversation state as two boolean flags, two long timestamps and a list of timestamps,
 * with plain getters and setters and no logic between them. It implements Serializable, so an
 * instance can be written out and read back whole.
 */
package com.easemob.chatuidemo.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageGameBean implements Serializable {

    private boolean isAgreeed = false;

    private boolean isRefuse = false;

    private long lastSecrectTime;

    private long lastReceiveMessageTime;

    /**
     * Starts as an empty list, not null; the getter hands out this same list, so callers that add
     * to it change the bean directly.
     */
    private List<Long> lastTwoMessageTimeList = new ArrayList<>();

    public boolean isAgreeed() {
        return isAgreeed;
    }

    public void setAgreeed(boolean agreeed) {
        isAgreeed = agreeed;
    }

    public boolean isRefuse() {
        return isRefuse;
    }

    public void setRefuse(boolean refuse) {
        isRefuse = refuse;
    }

    public long getLastSecrectTime() {
        return lastSecrectTime;
    }

    public void setLastSecrectTime(long lastSecrectTime) {
        this.lastSecrectTime = lastSecrectTime;
    }

    public long getLastReceiveMessageTime() {
        return lastReceiveMessageTime;
    }

    public void setLastReceiveMessageTime(long lastReceiveMessageTime) {
        this.lastReceiveMessageTime = lastReceiveMessageTime;
    }

    public List<Long> getLastTwoMessageTimeList() {
        return lastTwoMessageTimeList;
    }

    public void setLastTwoMessageTimeList(List<Long> lastTwoMessageTimeList) {
        this.lastTwoMessageTimeList = lastTwoMessageTimeList;
    }
}
