/*
 * Gathers the choices made when completing registration: a company id, an array of group ids and
 * one string of selected group ids. The fields are public and also reachable through getters and
 * setters. getItemLayoutId returns 0.
 */
package com.lanlatra.matchmake.item;

/**
 * 完善注册资料
 * 
 */
public class CompleteRegisterItem extends Item {
	/**
	 * A fixed serialVersionUID keeps serialized forms compatible as long as the field set stays
	 * the same.
	 */
	private static final long serialVersionUID = 2886854188580124091L;
	public String companyId;
	public String[] activeGroupIdsArrays;
	public String selectGroupIds;

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String[] getActiveGroupIdsArrays() {
		return activeGroupIdsArrays;
	}

	/**
	 * Stores the array by reference, so later changes the caller makes to it show through this
	 * item.
	 */
	public void setActiveGroupIdsArrays(String[] activeGroupIdsArrays) {
		this.activeGroupIdsArrays = activeGroupIdsArrays;
	}

	public String getSelectGroupIds() {
		return selectGroupIds;
	}

	public void setSelectGroupIds(String selectGroupIds) {
		this.selectGroupIds = selectGroupIds;
	}

}
