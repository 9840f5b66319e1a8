/*
 * Response model wrapping the comment list returned for an activity. The list is exposed through a
 * getter and a setter and is null until assigned.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CommentActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

/***
 * 查询评论返回bean
 */ 
public class QueryOutlineActiveCommentListResponse extends RequestReponse {
	
	/***
	 * 查询到的评论集合
	 */ 
	private ArrayList<CommentActiveItem> outlineActiveCommentList;

	public ArrayList<CommentActiveItem> getOutlineActiveCommentList() {
		return outlineActiveCommentList;
	}
	
	public void setOutlineActiveCommentList(
			ArrayList<CommentActiveItem> outlineActiveCommentList) { 
		this.outlineActiveCommentList = outlineActiveCommentList;
	}

}
