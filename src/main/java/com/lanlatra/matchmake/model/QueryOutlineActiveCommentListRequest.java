/*
 * Request model for an activity's comment list. The constructor fixes the url, and the caller sets
 * the token, activity id, paging and the searchAll mode. pageSize defaults to 10 and pageNum to 0,
 * so a caller that sets only the activity id and pageNum 1 asks for the first ten rows.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/***
 * 查询活动评论列表
 *
 */
@EncryptRequest
public class QueryOutlineActiveCommentListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId
	
	/**
	 * 圈子里的主键ID
	 */
	private String outlineActiveId; // primary key 圈子id
	
	/**
	 * 页数
	 */
	private int pageNum;				// 页数   
	
	/**
	 * 每页显示的个数
	 */
	private int pageSize = 10;			// 每页显示的个数
	
	/**
	 * Defaults to 0 when setSearchAll is never called, which selects the first of the modes listed
	 * beside it.
	 */
	private int searchAll;            //0：查询前五条; 1:查询更多的全部评论回复 ;2:返回评论信息,不返回评论回复
	
	/***
	 * 构造方法
	 */
	public QueryOutlineActiveCommentListRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/queryOutlineActiveCommentList.do";
	}
	
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	
	/*
	 * set方法,封装数据
	 */
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public int getSearchAll() {
		return searchAll;
	}

	public void setSearchAll(int searchAll) {
		this.searchAll = searchAll;
	}

}
