package com.lanlatra.matchmake.events;

/**
 * 切换到会话tab
 */

public class SelectTabEvent {

}
