/*
 * Holds one interest group as parsed by Gson in JoinActiveGroupList: id, name, picture URL and an
 * isJoin flag, which the parser overwrites depending on which response list the entry came from.
 */
package com.lanlatra.matchmake.info.login;

public class GroupInfo {
	private String activeId;
	private String activeName;
	private String picUrl;
	private boolean isJoin;
	public String getActiveId() {
		return activeId;
	}
	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getActiveName() {
		return activeName;
	}
	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}
	
	public boolean isJoin() {
		return isJoin;
	}
	public void setJoin(boolean isJoin) {
		this.isJoin = isJoin;
	}

	
}
