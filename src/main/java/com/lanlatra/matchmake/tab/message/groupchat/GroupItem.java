/*
 * Gson target for the reply of GetGroupInfo. The reply's top-level keys fill the member's group
 * info, the group info, the member list, and the reply's own result code and message. Apart from
 * the layout id, every member is a plain getter or setter over those fields.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.item.Item;

import java.util.List;

/**
 * 根据群组id返回群详情
 */
public class GroupItem extends Item {
	/**
	 * Fixed at 1 so serialized instances keep a stable version id for as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private MemberGroupInfo memberGroupInfo;
	private GroupInfoTwo groupInfo;
	private List<GroupMembers> listArr;
	/**
	 * Starts at "1". A reply without a "result" key can keep this default only if Gson runs the
	 * field initializers.
	 */
	private String result = "1";
	private String message;

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public GroupInfoTwo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfoTwo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public MemberGroupInfo getMemberGroupInfo() {
		return memberGroupInfo;
	}

	public void setMemberGroupInfo(MemberGroupInfo memberGroupInfo) {
		this.memberGroupInfo = memberGroupInfo;
	}

	public List<GroupMembers> getListArr() {
		return listArr;
	}

	public void setListArr(List<GroupMembers> listArr) {
		this.listArr = listArr;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Static accessor for the constant; it reads no instance data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
