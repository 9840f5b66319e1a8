/*
 * Gson target for a successful add-members response, carrying the group info and its member list.
 * Both fields start as empty objects, so they stay non-null when the response omits those keys,
 * because Gson runs the no-arg constructor.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.item.Item;

import java.util.ArrayList;
import java.util.List;

public class AddMemberGroupItem extends Item {
	private static final long serialVersionUID = -3951445714287653316L;
	private GroupInfo groupInfo = new GroupInfo();

	private List<MemberGroupInfo> listArr = new ArrayList<MemberGroupInfo>();
	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public GroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public List<MemberGroupInfo> getListArr() {
		return listArr;
	}

	public void setListArr(List<MemberGroupInfo> listArr) {
		this.listArr = listArr;
	}
}
