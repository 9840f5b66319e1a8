/*
 * Groups the reply to a user profile query into three parts: the member's personal data, their
 * mate requirements and a list of common-use entries. It only stores and returns these references.
 * getItemLayoutId returns 0.
 */
package com.lanlatra.matchmake.item;

import java.util.List;

/**
 * 查询用户信息 响应
 * 
 */
public class EditUserinfoItem extends Item {

	private static final long serialVersionUID = 1L;
	private PersonalItem member;
	private MaterequestInfoItem materequest;
	private List<CommonUseInfoItem> commonUseList;

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public PersonalItem getMember() {
		return member;
	}

	public void setMember(PersonalItem member) {
		this.member = member;
	}

	public MaterequestInfoItem getMaterequest() {
		return materequest;
	}

	public void setMaterequest(MaterequestInfoItem materequest) {
		this.materequest = materequest;
	}

	public List<CommonUseInfoItem> getCommonUseList() {
		return commonUseList;
	}

	/**
	 * Keeps the list as given, so edits other code makes to it are seen here.
	 */
	public void setCommonUseList(List<CommonUseInfoItem> commonUseList) {
		this.commonUseList = commonUseList;
	}

}
