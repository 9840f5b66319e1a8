/*
 * Holds the new identity as an int code in one field.
 */
package com.lanlatra.matchmake.events;

/**
 * 用户身份切换
 */

public class SwitchIdentifyEvent {

    public int identify;//0：普通会员，1：管理员

    public SwitchIdentifyEvent(int identify) {
        this.identify = identify;
    }
}
