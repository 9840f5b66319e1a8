/*
 * Reads a relation bit mask and answers each flag test with a bitwise AND on one bit.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserFocusRelationResponse extends RequestReponse {
	/**
	 * 0 非朋友 1是朋友 2是拉黑 4被加好友 8被拉黑
	 */
	private int relation;

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	/**
	 * The flags combine: relation 5 (1 | 4) makes isFriend and isBeFriend true and isBlack and
	 * isBeBlack false.
	 */
	public boolean isBeBlack() {
		return (relation & 8) == 8;
	}

	public boolean isBlack() {
		return (relation & 2) == 2;
	}

	public boolean isFriend() {
		return (relation & 1) == 1;
	}

	public boolean isBeFriend() {
		return (relation & 4) == 4;
	}
}
