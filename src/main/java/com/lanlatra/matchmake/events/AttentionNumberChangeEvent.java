package com.lanlatra.matchmake.events;

/**
 * 刷新关注人数
 */
public class AttentionNumberChangeEvent {

}
