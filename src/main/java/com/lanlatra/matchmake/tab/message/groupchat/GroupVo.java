package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * A group's details as findGroupDetail.do answers (kept whole, none of its fields are read).
 */
public class GroupVo implements Serializable {
}
