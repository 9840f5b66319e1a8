/*
 * Holds the new name in one public, mutable field.
 */
package com.lanlatra.matchmake.events;

/**
 * 修改我在聊天群中的名称
 */

public class ChangeChatGroupMyNameEvent {

    public String myName;


    public ChangeChatGroupMyNameEvent(String myName) {
        this.myName = myName;
    }


}
