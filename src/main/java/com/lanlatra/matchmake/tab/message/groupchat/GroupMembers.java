package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * A member of a group's member list (kept whole, none of its fields are read).
 */
public class GroupMembers implements Serializable {
}
