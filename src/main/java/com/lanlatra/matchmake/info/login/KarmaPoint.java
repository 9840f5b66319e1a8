/*
 * Plain data holder for eleven String values, one per app activity named in the field comments,
 * each exposed by a getter and setter that store and return it unchanged. Nothing here parses or
 * totals the values, so any numeric use needs conversion by the caller, and unset fields read as
 * null.
 */
package com.lanlatra.matchmake.info.login;

public class KarmaPoint {
	private String chitchat; // 寒暄聊天
	private String addfriend; // 添加好友
	private String publishcard; // 发布名片
	private String recommendtxl; // 推荐通讯录
	private String writetimeline; // 写时间轴
	private String creategroup; // 新建组织
	private String createoutactive; // 发起外部活动
	private String reportoutactive; // 报名参加外部活动
	private String userregister; // 用户注册
	private String uploadphoto; // 上传照片
	private String improveperson; // 完善个人信息

	public String getChitchat() {
		return chitchat;
	}

	/**
	 * Setters accept any string, including null or non-numeric text, without checking it.
	 */
	public void setChitchat(String chitchat) {
		this.chitchat = chitchat;
	}

	public String getAddfriend() {
		return addfriend;
	}

	public void setAddfriend(String addfriend) {
		this.addfriend = addfriend;
	}

	public String getPublishcard() {
		return publishcard;
	}

	public void setPublishcard(String publishcard) {
		this.publishcard = publishcard;
	}

	public String getRecommendtxl() {
		return recommendtxl;
	}

	public void setRecommendtxl(String recommendtxl) {
		this.recommendtxl = recommendtxl;
	}

	public String getWritetimeline() {
		return writetimeline;
	}

	public void setWritetimeline(String writetimeline) {
		this.writetimeline = writetimeline;
	}

	public String getCreategroup() {
		return creategroup;
	}

	public void setCreategroup(String creategroup) {
		this.creategroup = creategroup;
	}

	public String getCreateoutactive() {
		return createoutactive;
	}

	public void setCreateoutactive(String createoutactive) {
		this.createoutactive = createoutactive;
	}

	public String getReportoutactive() {
		return reportoutactive;
	}

	public void setReportoutactive(String reportoutactive) {
		this.reportoutactive = reportoutactive;
	}

	public String getUserregister() {
		return userregister;
	}

	public void setUserregister(String userregister) {
		this.userregister = userregister;
	}

	public String getUploadphoto() {
		return uploadphoto;
	}

	public void setUploadphoto(String uploadphoto) {
		this.uploadphoto = uploadphoto;
	}

	public String getImproveperson() {
		return improveperson;
	}

	public void setImproveperson(String improveperson) {
		this.improveperson = improveperson;
	}

	@Override
	public String toString() {
		// Prints all eleven fields in declaration order; concatenation turns any unset field into
		// the text "null" instead of throwing.
		return "KarmaPoint [chitchat=" + chitchat + ", addfriend=" + addfriend
				+ ", publishcard=" + publishcard + ", recommendtxl="
				+ recommendtxl + ", writetimeline=" + writetimeline
				+ ", creategroup=" + creategroup + ", createoutactive="
				+ createoutactive + ", reportoutactive=" + reportoutactive
				+ ", userregister=" + userregister + ", uploadphoto="
				+ uploadphoto + ", improveperson=" + improveperson + "]";
	}

}
