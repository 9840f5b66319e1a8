/*
 * Holds one member's profile data. This covers identity, age and birthday, friendship and online
 * flags, photos at several sizes, location and region codes, company, interests and signature. It
 * also holds a nested timeline entry and counts of followed company and friend circles. Every
 * field is public and also has a getter and setter, so code may write it either way.
 * getItemLayoutId returns 0, and toString prints all 26 fields.
 */
package com.lanlatra.matchmake.item;

/**
 * 我的朋友信息
 */
public class FriendInfo extends Item {
	/** 对朋友：男或女。对自己：若是男或女，则为匹配圈。若为空，则根据push的IsMale是否为空来判断是 寻缘圈还是缘客圈 **/
	public String sex;
	/** 用户ID */
	public String id;
	/** 年龄 */
	public int age;
	/** 生日 */
	public String birthday;
	/** 是否是好友：0不是，1是 */
	public String friend;
	/**
	 * focus is a String here, unlike the boolean isFocus parsed by GetTimeLineInfo, so callers
	 * compare it as text.
	 */
	public String focus;
	/** 学历 */
	public String edu;
	/** 排列序号 */
	public String ordernumber;
	/** 昵称 */
	public String petName;
	/** 是否在线：0不在，1在 */
	public String online;
	/** 来源个人头像 **/
	public String sourceFilePath;
	/** 大图 **/
	public String bigFilePath;
	/** 中图 **/
	public String midFilePath;
	/** 排列名字 **/
	public String filename;
	/** 纬度 */
	public String latitude;
	/** 经度 */
	public String longitude;
	/** 约见时间 **/
	public String shakeTime;
	/**
	 * Region codes are plain strings with no checks in the setters, so a null value stays null.
	 */
	public String province_code;
	public String city_code;
	/** 单位名字 **/
	public String loveCompanyName;
	/** 爱好 **/
	public String description;
	/** 个性签名 **/
	public String autograph;
	/** 时间轴 */
	public MemberTimeItem timeline;
	/** 我关注的公司 */
	public String type;
	/** 关注的公司圈数量 */
	public int companyAtteCount;
	/** 关注的朋友圈数量 */
	public int friendAtteCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * age is an int, so a value that was never set reads as 0 rather than null, unlike the String
	 * fields.
	 */
	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getFriend() {
		return friend;
	}

	public void setFriend(String friend) {
		this.friend = friend;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public String getOrdernumber() {
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}

	public String getBigFilePath() {
		return bigFilePath;
	}

	public void setBigFilePath(String bigFilePath) {
		this.bigFilePath = bigFilePath;
	}

	public String getMidFilePath() {
		return midFilePath;
	}

	public void setMidFilePath(String midFilePath) {
		this.midFilePath = midFilePath;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * Latitude and longitude are kept as strings and must be parsed before any distance
	 * calculation.
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getShakeTime() {
		return shakeTime;
	}

	public void setShakeTime(String shakeTime) {
		this.shakeTime = shakeTime;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getLoveCompanyName() {
		return loveCompanyName;
	}

	public void setLoveCompanyName(String loveCompanyName) {
		this.loveCompanyName = loveCompanyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAutograph() {
		return autograph;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	/**
	 * Returns the nested timeline object itself, so changes made through it also change this
	 * FriendInfo.
	 */
	public MemberTimeItem getTimeline() {
		return timeline;
	}

	public void setTimeline(MemberTimeItem timeline) {
		this.timeline = timeline;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** 获取Item的int类型的id，用以区分view布局 */
	@Override
	public int getItemLayoutId() {
		// Returns 0 rather than a layout resource id, unlike CommentItem, which returns its row
		// layout.
		return 0;
	}

	/**
	 * Both circle counts are ints, so they read as 0 until a value is set.
	 */
	public int getCompanyAtteCount() {
		return companyAtteCount;
	}

	public void setCompanyAtteCount(int companyAtteCount) {
		this.companyAtteCount = companyAtteCount;
	}

	public int getFriendAtteCount() {
		return friendAtteCount;
	}

	public void setFriendAtteCount(int friendAtteCount) {
		this.friendAtteCount = friendAtteCount;
	}

	@Override
	public String toString() {
		// Concatenates all 26 fields in a fixed order. Null fields print as "null", and timeline
		// is printed through MemberTimeItem's own toString.
		return "FriendInfo [id=" + id + ", sex=" + sex + ", age=" + age
				+ ", birthday=" + birthday + ", friend=" + friend + ", focus="
				+ focus + ", edu=" + edu + ", ordernumber=" + ordernumber
				+ ", online=" + online + ", petName=" + petName
				+ ", sourceFilePath=" + sourceFilePath + ", bigFilePath="
				+ bigFilePath + ", midFilePath=" + midFilePath + ", filename="
				+ filename + ", latitude=" + latitude + ", longitude="
				+ longitude + ", shakeTime=" + shakeTime + ", province_code="
				+ province_code + ", city_code=" + city_code
				+ ", loveCompanyName=" + loveCompanyName + ", description="
				+ description + ", autograph=" + autograph + ", timeline="
				+ timeline + ", type=" + type + ", companyAtteCount="
				+ companyAtteCount + ", friendAtteCount=" + friendAtteCount
				+ "]";
	}

}
