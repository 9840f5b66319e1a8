/*
 * Extends UserInfoItem with one member's per-group data: join record id, chat id, group nickname,
 * group type, join flag and an activity count. The values are plain stored fields, and the two
 * derived getters only read them.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class GroupUserInfo extends UserInfoItem{

	private static final String TAG = GroupUserInfo.class
			.getSimpleName();

	private static final boolean DEBUG = true;

	private String userGroupJoinId;// 关联ID

	private String huanXinId;// 环信ID

	private String groupNickName;// 群昵称

	private String type;// 状态：1自由群，2公司群

	/**
	 * Has no setter here; isGroupJoin() is true only when this equals 1, so 0 or any other value
	 * reads as not joined.
	 */
	private int isJoinGroup;// 是否进群：1已加入

	private String activeNumber = null;// 报名活动的人数

	public String getUserGroupJoinId() {
		return userGroupJoinId;
	}

	public void setUserGroupJoinId(String userGroupJoinId) {
		this.userGroupJoinId = userGroupJoinId;
	}

	public String getHuanXinId() {
		return huanXinId;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public String getGroupNickName() {
		return groupNickName;
	}

	public void setGroupNickName(String groupNickName) {
		this.groupNickName = groupNickName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isGroupJoin() {
		return 1 == isJoinGroup;
	}

	public String getActiveNumber() {
		return activeNumber;
	}

	public void setActiveNumber(String activeNumber) {
		this.activeNumber = activeNumber;
	}

	/**
	 * Returns huanXinId, the same value as getHuanXinId().
	 */
	public String getGroupHuanXinId() {
		return huanXinId;
	}
}
