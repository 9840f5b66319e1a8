package com.lanlatra.matchmake.events;

/**
 * 动态界面刷新列表
 */

public class DynamicListRefreshEvent {

}
