package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * The group part of a group's details (kept whole, none of its fields are read).
 */
public class GroupInfoTwo implements Serializable {
}
