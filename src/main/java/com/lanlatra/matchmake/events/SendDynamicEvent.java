package com.lanlatra.matchmake.events;

/**
 * 发送动态
 */

public class SendDynamicEvent {

}
