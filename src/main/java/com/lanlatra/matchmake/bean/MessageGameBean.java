/*
 * Keeps per-chat state for the game page: agreed and refused flags, two timestamps and a list of
 * recent message times. It is Serializable, so the list and everything in it must serialize too.
 * Both flags start false and are set separately, so both can be true at once.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取游戏页面用bean
 */
public class MessageGameBean implements Serializable{
    private boolean isAgreeed = false;
    private boolean isRefuse = false;
    private long lastSecrectTime;
    private long lastReceiveMessageTime;//最后收到消息时间 && 肯定不是撤回消息
    /**
     * Starts as an empty list, so the getter returns non-null until a caller passes null to the
     * setter; the setter keeps the caller's list, and nothing limits it to two entries.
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
