package com.lanlatra.matchmake.events;

/**
 * 退出app
 */

public class LoginOutEvent {
}
