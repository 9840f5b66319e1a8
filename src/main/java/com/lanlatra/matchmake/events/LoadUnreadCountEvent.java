package com.lanlatra.matchmake.events;

//刷新聊天未读消息数
public class LoadUnreadCountEvent {

}
