/*
 * Carries a company's summary counts as strings, plus a server result code, with plain getters and
 * setters. The counts cover single men and women, administrators, joined activities and joined
 * outreach events. getItemLayoutId returns 0 instead of a layout resource id.
 */
package com.lanlatra.matchmake.item;

/**
 * 公司静态信息
 */
public class CompanyInfoItem extends Item {
	/**
	 * Holds the server result code beside the counts; this class does not interpret it.
	 */
	private String result;
	/** 男单身人数 */
	private String manCount;
	/** 管理员人数 */
	private String adminCount;
	/** 女单身人数 */
	private String womanCount;
	/** 参加活动数 */
	private String joinActiveCount;
	/** 参加外联数 */
	private String joinOutlineCount;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * The counts are strings, so callers must parse them before doing arithmetic. A null or
	 * non-numeric value is passed through unchanged.
	 */
	public String getManCount() {
		return manCount;
	}

	public void setManCount(String manCount) {
		this.manCount = manCount;
	}

	public String getAdminCount() {
		return adminCount;
	}

	public void setAdminCount(String adminCount) {
		this.adminCount = adminCount;
	}

	public String getWomanCount() {
		return womanCount;
	}

	public void setWomanCount(String womanCount) {
		this.womanCount = womanCount;
	}

	public String getJoinActiveCount() {
		return joinActiveCount;
	}

	public void setJoinActiveCount(String joinActiveCount) {
		this.joinActiveCount = joinActiveCount;
	}

	public String getJoinOutlineCount() {
		return joinOutlineCount;
	}

	public void setJoinOutlineCount(String joinOutlineCount) {
		this.joinOutlineCount = joinOutlineCount;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
