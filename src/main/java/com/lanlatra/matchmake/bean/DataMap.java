/*
 * Holds one flat, serializable record of string fields, each with a getter and setter. The fields
 * cover a sender (the from-prefixed fields), a group, an order and package, an activity, a rich
 * message with title, image, URL and date, permission and audit states, and a nested company item.
 * Nothing is validated or converted: every value, numbers and balances included, is stored and
 * returned exactly as set. Unset fields stay null, except command and commandDes, which start as
 * empty strings. Two sets of status constants sit beside the fields, and msgStatus is reachable
 * through two pairs of accessors.
 */
package com.lanlatra.matchmake.bean;

import com.lanlatra.matchmake.bean.CompanyContent;
import java.io.Serializable;

/**
 * The class is Serializable and companyVo is not transient, so Java serialization of an instance
 * succeeds only if that field is null or holds a serializable object; every other field is a
 * String.
 */
public class DataMap implements Serializable {

    //* 0-询问被人， 1-同意， 2-拒绝',
    public static final String PERMISSION_ASK="0";
    /**
     * These codes are strings, so they must be compared with equals against a stored status. They
     * are distinct from the word-valued PERMISSION_AGREED and PERMISSION_REFUSED constants
     * declared further down, so a value such as "1" never matches those.
     */
    public static final String PERMISSION_OTHER_AGREED="1";
    public static final String PERMISSION_OTHER_REFUSED="2";


    /**
     * Fields prefixed with from describe the sending side of the record. They are kept apart from
     * the unprefixed userId, nickname and portraitUrl fields, which have their own accessors.
     */
    private String fromCompanyName;
    private String fromUserGroupId;
    private String fromNickName;
    private String fromUserId;
    /**
     * fromNickname and fromNickName are two separate fields that differ only in the case of one
     * letter, each with its own getter and setter, so setting one leaves the other unchanged.
     */
    private String fromNickname;
    private String fromSex;
    private String fromPortraitUrl;

    private String id;
    private String groupName;
    private String auditReason;
    /**
     * Kept as a String like rewards and availableBalance, so callers must parse it before doing
     * arithmetic and must handle null or non-numeric text themselves.
     */
    private String orderMeetNum;
    private String shopId;
    private String packageId;

    private String orderId;
    private String packageRelationId;
    private String packageCover;
    private String matchmakerNickname;

    private String status;
    private String nickname;
    private String groupId;
    private String topicName;
    private String companyId;
    private String companyName;
    private String activityName;
    private String outlineActiveId;
    private String activeCover;
    private String activeName;
    private String packageName;
    private String type;

    private String userId;
    private String edu;
    private String realName;
    private String portraitUrl;
    private String parentUserId;

    private String content;
    private String richTitle;
    private String rewards;
    private String availableBalance;
    private String richMsgDate;
    private String richImg;
    private String richUrl;

    private String replyCommentType;
    /**
     * msgStatus backs both getMsgStatus/setMsgStatus and
     * getRichMsgAskPermission/setRichMsgAskPermission, so a value written through either pair is
     * visible through the other.
     */
    private String msgStatus;
    /**
     * Starts as an empty string rather than null, so getCommand on a fresh instance returns "" and
     * becomes null only if setCommand(null) is called; commandDes behaves the same way.
     */
    private String command="";
    private String commandDes="";
    /**
     * The only non-String field; it is held by reference, so the getter returns the same object
     * that was set and later changes to that object show through this record.
     */
    private CompanyContent.CompanyItem companyVo;

    //用户红娘关系状态
    private String userCompanyGpStatus;
    //拒绝原因
    private String refuseReason;

    /**
     * The portraitStatus field read here is declared just below these accessors; Java resolves
     * fields anywhere in the class body, so the order has no effect.
     */
    public String getPortraitStatus() {
        return portraitStatus;
    }

    public void setPortraitStatus(String portraitStatus) {
        this.portraitStatus = portraitStatus;
    }

    //头像审核状态
    private  String portraitStatus;


    public String getReplyCommentType() {
        return replyCommentType;
    }

    public void setReplyCommentType(String replyCommentType) {
        this.replyCommentType = replyCommentType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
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

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromPortraitUrl() {
        return fromPortraitUrl;
    }

    public void setFromPortraitUrl(String fromPortraitUrl) {
        this.fromPortraitUrl = fromPortraitUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserGroupId() {
        return fromUserGroupId;
    }

    public void setFromUserGroupId(String fromUserGroupId) {
        this.fromUserGroupId = fromUserGroupId;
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

    public String getActiveName() {
        return activeName;
    }

    /**
     * The setters for outlineActiveId, activeCover and activeName sit further down the class; each
     * getter returns the stored reference unchanged, or null if it was never set.
     */
    public String getOutlineActiveId () {
        return outlineActiveId;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRichUrl() {
        return richUrl;
    }

    public void setRichUrl(String richUrl) {
        this.richUrl = richUrl;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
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

    public String getRichMsgDate() {
        return richMsgDate;
    }

    public void setRichMsgDate(String richMsgDate) {
        this.richMsgDate = richMsgDate;
    }

    public String getRichImg() {
        return richImg;
    }

    public void setRichImg(String richImg) {
        this.richImg = richImg;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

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

    public CompanyContent.CompanyItem getCompanyVo() {
        return companyVo;
    }

    public void setCompanyVo(CompanyContent.CompanyItem companyVo) {
        this.companyVo = companyVo;
    }

    /**
     * Reads msgStatus, the same field getMsgStatus returns; there is no separate permission field.
     */
    public String getRichMsgAskPermission() {
        return msgStatus;
    }

    /**
     * Overwrites msgStatus, so a later getMsgStatus returns this value too; one field carries both
     * meanings.
     */
    public void setRichMsgAskPermission(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * Word-valued processing states; like the permission constants below, they are plain strings,
     * so a record's status matches them only by equals on the exact text.
     */
    public static final String NO_PROCESSED="no_processed";

    public static final String PROCESSED="processed";

    //用户同意
    public static final String PERMISSION_AGREED="permission_agreed";
    //用户拒绝
    public static final String PERMISSION_REFUSED="permission_refused";
    /**
     * The four word-valued permission outcomes are independent of the numeric PERMISSION_ASK,
     * PERMISSION_OTHER_AGREED and PERMISSION_OTHER_REFUSED codes at the top; nothing in this class
     * maps one set onto the other.
     */
    public static final String PERMISSION_USER_QUIT="permission_user_quit";
    //用户未操作
    public static final String PERMISSION_IGNORED="permission_ignored";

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

    public String getFromCompanyName() {
        return fromCompanyName;
    }

    public void setFromCompanyName(String fromCompanyName) {
        this.fromCompanyName = fromCompanyName;
    }

    public String getUserCompanyGpStatus() {
        return userCompanyGpStatus;
    }

    public void setUserCompanyGpStatus(String userCompanyGpStatus) {
        this.userCompanyGpStatus = userCompanyGpStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageRelationId() {
        return packageRelationId;
    }

    public void setPackageRelationId(String packageRelationId) {
        this.packageRelationId = packageRelationId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCover() {
        return packageCover;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }

    public String getMatchmakerNickname() {
        return matchmakerNickname;
    }

    public void setMatchmakerNickname(String matchmakerNickname) {
        this.matchmakerNickname = matchmakerNickname;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderMeetNum() {
        return orderMeetNum;
    }

    public void setOrderMeetNum(String orderMeetNum) {
        this.orderMeetNum = orderMeetNum;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
