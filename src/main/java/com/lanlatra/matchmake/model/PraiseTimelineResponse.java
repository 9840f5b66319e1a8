/*
 * Response model for a praise action that adds a message string and an integer points total to
 * RequestReponse. Each field has a getter and a setter, and they start as null and 0.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class PraiseTimelineResponse extends RequestReponse {
	private String matchmakerMsg; // 操作成功提示点赞信息
	private int accumpoints;    // 累计获得积分，积分使用点

	public String getMatchmakerMsg() {
		return matchmakerMsg;
	}

	public void setMatchmakerMsg(String matchmakerMsg) {
		this.matchmakerMsg = matchmakerMsg;
	}

	public int getAccumpoints() {
		return accumpoints;
	}

	public void setAccumpoints(int accumpoints) {
		this.accumpoints = accumpoints;
	}

}
