/*
 * Response model for activity user lists. It carries waiting users as GroupUserInfo, agreed users
 * as AgreedReportUserBean, and counts of men, women and reported users. The counts have getters
 * only and read 0 until assigned, and both lists have getters and setters and are null until
 * assigned.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AgreedReportUserBean;
import com.lanlatra.matchmake.bean.GroupUserInfo;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryOutlineActiveUserListResponse extends RequestReponse {
	private ArrayList<GroupUserInfo> waitAgreeReportUserList;
	private ArrayList<AgreedReportUserBean> agreedReportUserList;
	/**
	 * The counts are separate fields from the lists, and nothing here ties them to the list sizes.
	 */
	private int manNum;
	private int womanNum;
	private int reportedUserNum;
	
	public int getManNum() {
		return manNum;
	}
	
	public int getWomanNum() {
		return womanNum;
	}
	
	public int getReportedUserNum() {
		return reportedUserNum;
	}

	public ArrayList<GroupUserInfo> getWaitAgreeReportUserList() {
		return waitAgreeReportUserList;
	}

	public ArrayList<AgreedReportUserBean> getAgreedReportUserList() {
		return agreedReportUserList;
	}
	
	public void setAgreedReportUserList(
			ArrayList<AgreedReportUserBean> agreedReportUserList) {
		this.agreedReportUserList = agreedReportUserList;
	}

	public void setWaitAgreeReportUserList(
			ArrayList<GroupUserInfo> waitAgreeReportUserList) {
		this.waitAgreeReportUserList = waitAgreeReportUserList;
	}

}
