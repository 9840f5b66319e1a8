package com.lanlatra.matchmake.events;

/**
 * 请求用户详情
 */

public class RequestUserInfoRefreshEvent {

}
