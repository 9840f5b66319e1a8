/*
 * Holds one comment on a timeline entry, used both as a list row and as a record for the
 * cache_noread_comment table named in @Table. Most text fields default to an empty string, so
 * their getters return "" until set. loveCompanyName, status and loveCompanyId start null instead.
 * insert and update both pass the whole item to the shared dbManager's insertCommentItem, and
 * isread starts at "0".
 */
package com.lanlatra.matchmake.item;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.annomation.sqlite.Table;
import com.lanlatra.matchmake.common.util.Transient;
import com.lanlatra.matchmake.info.BaseInfo;

/**
 * 评论数据
 */
@Table(name = "cache_noread_comment")
public class CommentItem extends Item {
	/** 发布评论的人ID */
	private String id = "";
	/** 发布评论的人个人头像 */
	private String headFilePath = "";
	/** 发布评论的人昵称 */
	private String petName = "";
	/** 时间轴评论的ID */
	private String timeLineId = "";
	/** 时间轴评论的内容 */
	private String subject = "";
	/** 时间轴评论的时间 */
	private String createTime = "";
	/** 时间轴评论富有者的ID */
	private String fromId = "";
	/** 评论排列相对位置 **/
	private String toOrdernumber = "";
	/** 被评论人的id **/
	private String toId = "";
	/** 被评论人的昵称 **/
	private String toPetName = "";
	/** 用户的评论排列位置 **/
	private String fromOrdernumber = "";
	/** 列表项布局ID，不存入数据库 */
	@Transient
	private int layoutId = R.layout.item_circles_comment;
	/** 联系公司的名字 */
	private String loveCompanyName;
	/** 评论的状态 */
	private String status;
	/** 联系公司的id */
	private String loveCompanyId;
	/** 用户的昵称 **/
	private String fromPetName = "";

	/** 评论是否读过.0表示未读，1表示已读 **/
	private String isread = "0";

	/**
	 * Returns whatever layoutId holds, which defaults to the comment row layout. Calling
	 * setLayoutId changes the row layout reported for this item.
	 */
	@Override
	public int getItemLayoutId() {
		return layoutId;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	/**
	 * Any value stored here is returned by getItemLayoutId, so it must be a valid layout resource
	 * id.
	 */
	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	/**
	 * 插入数据库
	 */
	@Override
	public int insert() {
		// Always returns 1, whatever insertCommentItem does, so the return value does not show
		// whether a row was written.
		BaseInfo.dbManager.insertCommentItem(this);
		return 1;
	}

	/**
	 * 修改评论信息
	 */
	@Override
	public void update() {
		// Uses the same call as insert. Whether an existing row is replaced is decided inside
		// dbManager.
		BaseInfo.dbManager.insertCommentItem(this);
	}

	public String getToOrdernumber() {
		return toOrdernumber;
	}

	public void setToOrdernumber(String toOrdernumber) {
		this.toOrdernumber = toOrdernumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLoveCompanyName() {
		return loveCompanyName;
	}

	public void setLoveCompanyName(String loveCompanyName) {
		this.loveCompanyName = loveCompanyName;
	}

	public String getLoveCompanyId() {
		return loveCompanyId;
	}

	public void setLoveCompanyId(String loveCompanyId) {
		this.loveCompanyId = loveCompanyId;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public String getToPetName() {
		return toPetName;
	}

	public void setToPetName(String toPetName) {
		this.toPetName = toPetName;
	}

	public String getFromOrdernumber() {
		return fromOrdernumber;
	}

	public void setFromOrdernumber(String fromOrdernumber) {
		this.fromOrdernumber = fromOrdernumber;
	}

	public String getFromPetName() {
		return fromPetName;
	}

	public void setFromPetName(String fromPetName) {
		this.fromPetName = fromPetName;
	}

}
