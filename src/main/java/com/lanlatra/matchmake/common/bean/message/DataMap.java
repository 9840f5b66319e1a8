/*
 * Holds the fields of one pushed message as strings, covering the sender, company, group, offline
 * activity, rich-text article, matchmaker package and order, plus one nested
 * CompanyContent.CompanyItem. No accessor validates, trims or converts, so numeric-looking values
 * such as availableBalance and orderMeetNum stay text for the caller to parse. Every field starts
 * null except command and commandDes, which start as empty strings. msgStatus is shared by two
 * accessor pairs, so a write through either one is seen by both getters. The public constants are
 * fixed state strings and must be compared with equals, not ==.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.CompanyContent;
public class DataMap
{
    private String companyId;//聊天的企业Id
    private String userId;//聊天的用户Id
    private String companyName;
    private String type;
    private String fromUserGroupId;
    /**
     * The from-prefixed sender fields (fromUserId, fromSex, fromNickname, fromPortraitUrl) are
     * separate from userId and nickname, so setting one never fills the other.
     */
    private String fromUserId;
    private String fromSex;
    private String nickname;
    private String fromNickname; //发送人的昵称
    private String fromPortraitUrl; //发送人的头像信息
    private String content;//推送的消息的内容
    private String availableBalance;//可用余额

    /**
     * The edu field is declared below its accessors, as realName, auditReason, orderMeetNum and
     * several others are; Java resolves fields regardless of declaration order, so moving the
     * declarations changes nothing.
     */
    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    private String edu;//教育信息

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String realName;//真实姓名

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    private String auditReason;//审核原因
    public String getOrderMeetNum() {
        return orderMeetNum;
    }

    public void setOrderMeetNum(String orderMeetNum) {
        this.orderMeetNum = orderMeetNum;
    }

    private String orderMeetNum;//见面次数

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private String shopId;
    public String getMatchmakerNickname() {
        return matchmakerNickname;
    }

    public void setMatchmakerNickname(String matchmakerNickname) {
        this.matchmakerNickname = matchmakerNickname;
    }

    private String matchmakerNickname;//红娘nickname

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * packageId and packageRelationId are two distinct fields even though both describe a
     * matchmaker package id; setting one leaves the other null.
     */
    private String packageId;//红娘包ID

    public String getFromCompanyName() {
        return fromCompanyName;
    }

    public void setFromCompanyName(String fromCompanyName) {
        this.fromCompanyName = fromCompanyName;
    }

    private String fromCompanyName;//尝试性进入时的公司名称

    public String getUserCompanyGpStatus() {
        return userCompanyGpStatus;
    }

    public void setUserCompanyGpStatus(String userCompanyGpStatus) {
        this.userCompanyGpStatus = userCompanyGpStatus;
    }

    private String userCompanyGpStatus;//用户看企业内容列表状态

    /**
     * Its getter and setter sit at the end of the class, not next to this declaration.
     */
    private String parentUserId;

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /*离职员工原因*/
    private String refuseReason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;//确认结帐时的订单号

    public String getPackageRelationId() {
        return packageRelationId;
    }

    public void setPackageRelationId(String packageRelationId) {
        this.packageRelationId = packageRelationId;
    }

    /**
     * 红娘包id
     */
    private String packageRelationId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String packageName;//红娘包名称

    public String getPackageCover() {
        return packageCover;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }

    private String packageCover;//红娘包封面

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    private String rewards;//奖励

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getFromUserGroupId() {
        return fromUserGroupId;
    }

    public void setFromUserGroupId(String fromUserGroupId) {
        this.fromUserGroupId = fromUserGroupId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromSex() {
        return fromSex;
    }

    public void setFromSex(String fromSex) {
        this.fromSex = fromSex;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public String getFromPortraitUrl() {
        return fromPortraitUrl;
    }

    public void setFromPortraitUrl(String fromPortraitUrl) {
        this.fromPortraitUrl = fromPortraitUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * These are separate from fromUserGroupId, so each of the three must be set on its own.
     */
    private String groupId;
    private String groupName;

    private String activeName;
    /**
     * Has the same name and type as the field in FriendAgreeOutlineAcitveRequest, so the value can
     * be handed to that class's setter unchanged.
     */
    private String outlineActiveId;

    public String getActiveCover() {
        return activeCover;
    }

    /**
     * Its setter sits further down, after setOutlineActiveId.
     */
    private String activeCover;

    /**
     * status is its own field, apart from msgStatus; neither accessor pair reads or writes the
     * other.
     */
    private String status;
    public String getStatus()
    {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * richUrl, richTitle, richMsgDate and richImg together describe one rich-text item;
     * richMsgDate is kept as a string, so no date parsing or formatting happens here.
     */
    private String richUrl;

    public String getRichUrl() {
        return richUrl;
    }

    public void setRichUrl(String richUrl) {
        this.richUrl = richUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRichTitle() {
        return richTitle;
    }

    public void setRichTitle(String richTitle) {
        this.richTitle = richTitle;
    }

    private String richTitle; //富文本标题

    public String getRichMsgDate() {
        return richMsgDate;
    }

    public void setRichMsgDate(String richMsgDate) {
        this.richMsgDate = richMsgDate;
    }


    private String richMsgDate; //富文本创建时间

    public String getRichImg() {
        return richImg;
    }

    public void setRichImg(String richImg) {
        this.richImg = richImg;
    }

    private String richImg; //富文本标题图片


    public String getMsgStatus() {
        return msgStatus;
    }

    /**
     * Writes the same field that setRichMsgAskPermission writes, so whichever of the two runs last
     * decides what both getters return.
     */
    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    private String msgStatus;//推送消息的状态
    /**
     * Starts as an empty string rather than null, so getCommand returns "" until set; calling
     * setCommand(null) still stores null.
     */
    private String command = "";//推送消息的类型
    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
    public String getCommandDes() {
        return commandDes;
    }

    public void setCommandDes(String commandDes) {
        this.commandDes = commandDes;
    }

    /**
     * Defaults to "" like command; the two fields are set independently and nothing ties a
     * description to its command.
     */
    private String commandDes = "";//推送消息的类型描述

    public CompanyContent.CompanyItem getCompanyVo() {
        return companyVo;
    }

    public void setCompanyVo(CompanyContent.CompanyItem companyVo) {
        this.companyVo = companyVo;
    }

    /**
     * The only field that is not a string; it is null until set, and the getter returns the stored
     * object itself, so changes made through it show up here.
     */
    private CompanyContent.CompanyItem companyVo;

    /**
     * Reads msgStatus rather than a field of its own; for example, after
     * setMsgStatus(PERMISSION_ASK) this returns "0".
     */
    public String getRichMsgAskPermission() {
        return msgStatus;
    }

    /**
     * Overwrites msgStatus, replacing any value stored earlier by setMsgStatus.
     */
    public void setRichMsgAskPermission(String richMsgAskPermission) {
        this.msgStatus = richMsgAskPermission;
    }

    /**
     * The first three constants are digit strings and the rest are lowercase words, so a check has
     * to use equals against the exact constant to match.
     */
    public static final String PERMISSION_ASK = "0";//主动询问
    public static final String PERMISSION_OTHER_AGREED = "1";//他人同意
    public static final String PERMISSION_OTHER_REFUSED = "2";//他人拒绝
    public static final String PERMISSION_AGREED = "permission_agreed";//自己同意
    public static final String PERMISSION_REFUSED = "permission_refused";//自己拒绝
    public static final String PERMISSION_IGNORED = "permission_ignored";//自己忽略
    public static final String NO_PROCESSED = "no_processed";//未处理
    public static final String PROCESSED = "processed";//自己已处理
    public static final String PERMISSION_USER_QUIT = "permission_user_quit"; // 用户退出

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

}
