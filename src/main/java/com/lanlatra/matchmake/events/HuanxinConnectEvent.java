package com.lanlatra.matchmake.events;

//环信连接事件
public class HuanxinConnectEvent {

}
