package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * A member entry of a group's details (kept whole, none of its fields are read).
 */
public class MemberGroupInfo implements Serializable {
}
