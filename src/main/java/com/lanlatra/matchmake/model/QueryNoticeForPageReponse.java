/*
 * Response model holding a page of DynamicNotice entries. The list has a getter and a setter and
 * is null until set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.bean.dynamic.DynamicNotice;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryNoticeForPageReponse extends RequestReponse {
	private ArrayList<DynamicNotice> noticeList;

	public ArrayList<DynamicNotice> getNoticeList() {
		return noticeList;
	}

	public void setNoticeList(ArrayList<DynamicNotice> noticeList) {
		this.noticeList = noticeList;
	}
}
