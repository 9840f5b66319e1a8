/*
 * Stores one friend or group invitation event as a database row with a generated int id, sender
 * and recipient chat ids, texts, group data and an unread count. The status is kept twice: as the
 * enum in status, which is not a database field, and as its ordinal in statusInt, which is.
 * setStatus writes both, setStatusInt and convertIntToStatus turn a stored number back into the
 * enum, and getStatusInt recomputes the number from the enum.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.easemob.chatuidemo.domain.InviteMessage;
import com.renneza.db.DatabaseField;
import com.renneza.db.DatabaseTable;

import java.io.Serializable;

/**
 * 发送邀请等加好友加群申请事件
 */
@DatabaseTable
public class TTJInviteMessage implements Serializable{

    @DatabaseField(generatedId=true)
    private int id;

    @DatabaseField
    private String fromHuanXinId;

    /**
     * Held as text for the database; getTime and setTime convert it to and from a long.
     */
    @DatabaseField
    private String time;

    @DatabaseField
    private String reason;

    /**
     * Not annotated, so only statusInt is stored; status stays null until a status setter or
     * convertIntToStatus runs.
     */
    private InviteMesageStatus status;

    @DatabaseField
    private int statusInt;

    @DatabaseField
    private String groupId;

    @DatabaseField
    private String groupName;

    @DatabaseField
    private int unreadMsgCount;

    @DatabaseField
    private String toHuanxinId;

    @DatabaseField
    private String toNickName;

    @DatabaseField
    private String toReason;

    @DatabaseField
    private String toHeadFilePath = null;

    @DatabaseField
    private String toUserId;

    @DatabaseField
    private String remarks;

    public String getFromHuanXinId() {
        return fromHuanXinId;
    }

    public void setFromHuanXinId(String fromHuanXinId) {
        this.fromHuanXinId = fromHuanXinId;
    }

    /**
     * Long.parseLong throws NumberFormatException if time is null or not a decimal number.
     */
    public long getTime() {
        return Long.parseLong(time);
    }
    public void setTime(long time) {
        // String concatenation stores the decimal text, so 1500 is kept as "1500".
        this.time = "" + time;
    }
    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Constant order fixes the ordinals stored in statusInt: BEINVITEED 0, BEREFUSED 1, BEAGREED
     * 2, BEAPPLYED 3, AGREED 4, REFUSED 5, ADD_FRIEND 6, IGNORED 7. Reordering or inserting
     * constants changes what saved rows mean.
     */
    public enum InviteMesageStatus {
        //加入自由群时使用
        BEINVITEED,
        BEREFUSED,
        BEAGREED,

        //我同意别人加入公司时使用
        BEAPPLYED,

        //加好友
        AGREED,
        REFUSED,
        ADD_FRIEND,
        IGNORED


    }

    public InviteMesageStatus getStatus() {
        return status;
    }
    public void setStatus(InviteMesageStatus status) {
        this.status = status;
        // Keeps statusInt in step with the enum; a null argument throws NullPointerException here,
        // after status has already become null.
        statusInt=status.ordinal();
    }

    /**
     * Maps a number back to the enum through setStatus, which also rewrites statusInt;
     * setStatusInt(3) gives BEAPPLYED, while an unmatched number such as -1 leaves both fields
     * unchanged.
     */
    public void setStatusInt(int statusInt) {

        if(statusInt==InviteMesageStatus.BEINVITEED.ordinal()){
            setStatus(InviteMesageStatus.BEINVITEED);
        }else if(statusInt==InviteMesageStatus.BEAGREED.ordinal()){
            setStatus(InviteMesageStatus.BEAGREED);
        }else if(statusInt==InviteMesageStatus.BEREFUSED.ordinal()){
            setStatus(InviteMesageStatus.BEREFUSED);
        }else if(statusInt==InviteMesageStatus.AGREED.ordinal()){
            setStatus(InviteMesageStatus.AGREED);
        }else if(statusInt==InviteMesageStatus.REFUSED.ordinal()){
            setStatus(InviteMesageStatus.REFUSED);
        }else if(statusInt==InviteMesageStatus.BEAPPLYED.ordinal()){
            setStatus(InviteMesageStatus.BEAPPLYED);
        }else if(statusInt==InviteMessage.InviteMesageStatus.ADD_FRIEND.ordinal()){
            setStatus(InviteMesageStatus.ADD_FRIEND);
        }else if(statusInt==InviteMessage.InviteMesageStatus.IGNORED.ordinal()){
            setStatus(InviteMesageStatus.IGNORED);
        }
    }

    public int getStatusInt() {
        // Recomputes the number from status first, so this throws NullPointerException when status
        // was never set, even if statusInt holds a value.
        statusInt=status.ordinal();
        return statusInt;
    }

    /**
     * 转换成枚举类型中的
     */
    public void convertIntToStatus(){

        // Reads the statusInt field instead of a parameter and follows the same branches as
        // setStatusInt: statusInt 2 gives BEAGREED, and an unmatched value leaves status as it
        // was.
        if(statusInt==InviteMesageStatus.BEINVITEED.ordinal()){
            setStatus(InviteMesageStatus.BEINVITEED);
        }else if(statusInt==InviteMesageStatus.BEAGREED.ordinal()){
            setStatus(InviteMesageStatus.BEAGREED);
        }else if(statusInt==InviteMesageStatus.BEREFUSED.ordinal()){
            setStatus(InviteMesageStatus.BEREFUSED);
        }else if(statusInt==InviteMesageStatus.AGREED.ordinal()){
            setStatus(InviteMesageStatus.AGREED);
        }else if(statusInt==InviteMesageStatus.REFUSED.ordinal()){
            setStatus(InviteMesageStatus.REFUSED);
        }else if(statusInt==InviteMesageStatus.BEAPPLYED.ordinal()){
            setStatus(InviteMesageStatus.BEAPPLYED);
        }else if(statusInt==InviteMessage.InviteMesageStatus.ADD_FRIEND.ordinal()){
            setStatus(InviteMesageStatus.ADD_FRIEND);
        }else if(statusInt==InviteMessage.InviteMesageStatus.IGNORED.ordinal()){
            setStatus(InviteMesageStatus.IGNORED);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getToHuanxinId() {
        return toHuanxinId;
    }

    public void setToHuanxinId(String toHuanxinId) {
        this.toHuanxinId = toHuanxinId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToReason() {
        return toReason;
    }

    public void setToReason(String toReason) {
        this.toReason = toReason;
    }

    public String getToHeadFilePath() {
        return toHeadFilePath;
    }

    public void setToHeadFilePath(String toHeadFilePath) {
        this.toHeadFilePath = toHeadFilePath;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
