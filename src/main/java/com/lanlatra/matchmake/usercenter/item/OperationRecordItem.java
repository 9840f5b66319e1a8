/*
 * Holds one operation record: a message text and its insetTime string, each with a plain getter
 * and setter that check nothing.
 */
package com.lanlatra.matchmake.usercenter.item;

public class OperationRecordItem {

    private String msg;
    private String insetTime;

    public String getInsetTime() {
        return insetTime;
    }

    public void setInsetTime(String insetTime) {
        this.insetTime = insetTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
