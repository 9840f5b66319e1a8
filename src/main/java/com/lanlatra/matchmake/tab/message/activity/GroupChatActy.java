package com.lanlatra.matchmake.tab.message.activity;

import com.lanlatra.matchmake.tab.baseacty.BaseActy;

/**
 * 群聊Activity
 */
public class GroupChatActy extends BaseActy {

}
