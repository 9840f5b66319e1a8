/*
 * Response holder for a user's monthly sign-in data. The top-level fields carry the current date,
 * day and point figures, a flag and a result text. The nested SignKindMapBean groups a title,
 * subtitle, content and the sign-count figures. Both classes are plain getters and setters with no
 * checks or derived values.
 */
package com.lanlatra.matchmake.common.bean.sign;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 获取用户某月签到信息响应
 */
public class GetSignRecordsForMonthResponse extends RequestReponse {
	
	private String curDate;
	private SignKindMapBean signKindMap;
	
	/**
	 * Day counts and point values arrive as strings here, unlike accumpoints and the counts in
	 * SignKindMapBean, which are ints. Convert them before doing any arithmetic.
	 */
	private String rewardDays;
	
	private String noRewardDays;
	
	private String signDays;
	
	private String signPoints;

	/**
	 * Int fields are 0 until set, so a 0 here cannot be told apart from a value that was never
	 * supplied.
	 */
	private int accumpoints;//总积分   
    /**
     * The outer class and SignKindMapBean each have their own signflag. They are separate fields
     * and nothing keeps them in step.
     */
    private int signflag;
	private String taskScore;
	private String content; //签到结果信息
	
	
	
	public String getCurDate() {
		return curDate;
	}

	public void setCurDate(String curDate) {
		this.curDate = curDate;
	}

	public SignKindMapBean getSignKindMap() {
		return signKindMap;
	}

	public void setSignKindMap(SignKindMapBean signKindMap) {
		this.signKindMap = signKindMap;
	}

	public String getRewardDays() {
		return rewardDays;
	}

	public void setRewardDays(String rewardDays) {
		this.rewardDays = rewardDays;
	}

	public String getNoRewardDays() {
		return noRewardDays;
	}

	public void setNoRewardDays(String noRewardDays) {
		this.noRewardDays = noRewardDays;
	}

	public String getSignDays() {
		return signDays;
	}

	public void setSignDays(String signDays) {
		this.signDays = signDays;
	}

	public String getSignPoints() {
		return signPoints;
	}

	public void setSignPoints(String signPoints) {
		this.signPoints = signPoints;
	}

	public int getAccumpoints() {
		return accumpoints;
	}

	public void setAccumpoints(int accumpoints) {
		this.accumpoints = accumpoints;
	}

	public int getSignflag() {
		return signflag;
	}

	public void setSignflag(int signflag) {
		this.signflag = signflag;
	}

	public String getTaskScore() {
		return taskScore;
	}

	public void setTaskScore(String taskScore) {
		this.taskScore = taskScore;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Static nested class, so it can be created without an enclosing response instance.
	 */
	public static class SignKindMapBean {
		private String content;
		private String subTitle;
		/**
		 * needSignNum, alreadySignNum and totalSignNum are stored independently. No method relates
		 * them, so any remaining-count figure must be computed by the caller.
		 */
		private int needSignNum;
		private String title;
		/**
		 * packageTotalNum and packageHisTotalNum are likewise set independently and never checked
		 * against each other.
		 */
		private int packageTotalNum;
		private int signflag;
		private int alreadySignNum;
		private int totalSignNum;
		private int packageHisTotalNum;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public int getNeedSignNum() {
			return needSignNum;
		}

		public void setNeedSignNum(int needSignNum) {
			this.needSignNum = needSignNum;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getPackageTotalNum() {
			return packageTotalNum;
		}

		public void setPackageTotalNum(int packageTotalNum) {
			this.packageTotalNum = packageTotalNum;
		}

		public int getSignflag() {
			return signflag;
		}

		public void setSignflag(int signflag) {
			this.signflag = signflag;
		}

		public int getAlreadySignNum() {
			return alreadySignNum;
		}

		public void setAlreadySignNum(int alreadySignNum) {
			this.alreadySignNum = alreadySignNum;
		}

		public int getTotalSignNum() {
			return totalSignNum;
		}

		public void setTotalSignNum(int totalSignNum) {
			this.totalSignNum = totalSignNum;
		}

		public int getPackageHisTotalNum() {
			return packageHisTotalNum;
		}

		public void setPackageHisTotalNum(int packageHisTotalNum) {
			this.packageHisTotalNum = packageHisTotalNum;
		}
	}

	
	

}
