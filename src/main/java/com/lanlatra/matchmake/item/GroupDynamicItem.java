/*
 * Holds one post in a group's activity feed. It stores the post id, title, content, creation time,
 * author id, nickname and avatar path, sort number, comment count and group id. Every value is a
 * string with a plain getter and setter and starts null. getItemLayoutId returns 0.
 */
package com.lanlatra.matchmake.item;

/**
 * 
 * 群组动态信息
 */
public class GroupDynamicItem extends Item {
	/** 动态id */
	private String id;
	/** 标题 */
	private String dynamicName;
	/** 动态内容 */
	private String dynamicContent;
	/** 创建时间 */
	private String createTime;
	/** 创建人ID */
	private String memberId;
	/** 创建人昵称 */
	private String petName;
	/** 排列序号 */
	private String orderNumber;
	/** 动态的评论数 */
	private String plcount;
	/** 联系群组Id */
	private String loveActiveId;
	/** 头像 */
	private String headFilePath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDynamicName() {
		return dynamicName;
	}

	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}

	public String getDynamicContent() {
		return dynamicContent;
	}

	public void setDynamicContent(String dynamicContent) {
		this.dynamicContent = dynamicContent;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	/**
	 * The sort number is a string, so ordering by it compares text unless it is parsed first; for
	 * example, "10" sorts before "9".
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getLoveActiveId() {
		return loveActiveId;
	}

	public void setLoveActiveId(String loveActiveId) {
		this.loveActiveId = loveActiveId;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * The comment count is a string, so callers must parse it before comparing or adding. A null
	 * value means it was never set.
	 */
	public String getPlcount() {
		return plcount;
	}

	public void setPlcount(String plcount) {
		this.plcount = plcount;
	}

	@Override
	public int getItemLayoutId() {
		// Returns 0 rather than a layout resource id.
		return 0;
	}
}
