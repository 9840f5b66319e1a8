/*
 * Response model for the waiting-user list. It is typed as the List interface rather than
 * ArrayList, so the setter accepts any List implementation, and the list is null until set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.WaitAgreeReportUserListBean;

import java.util.List;

public class QueryOutlineActiveWaitUserListResponse extends RequestReponse {
	private List<WaitAgreeReportUserListBean> waitAgreeReportUserList;

	public List<WaitAgreeReportUserListBean> getWaitAgreeReportUserList() {
		return waitAgreeReportUserList;
	}

	public void setWaitAgreeReportUserList(List<WaitAgreeReportUserListBean> waitAgreeReportUserList) {
		this.waitAgreeReportUserList = waitAgreeReportUserList;
	}
}
