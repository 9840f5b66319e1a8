package com.lanlatra.matchmake.events;

/**
 * 请求用户详情结果返回
 */

public class UserInfoRefreshCompleteEvent {

}
