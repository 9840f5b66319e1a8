/*
 * Field-less event with an explicit no-argument constructor; only its type matters.
 */
package com.lanlatra.matchmake.events;

public class RefreshMsgEvent {


    public RefreshMsgEvent() {
    }

}
