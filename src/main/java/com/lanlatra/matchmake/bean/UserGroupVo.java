/*
 * Carries one user's membership record for a chat group: the group's identifiers and name, the
 * join votes of both the user and the creator, the user's role, and per-user settings such as
 * saving to contacts, muting and pinning. It is a plain mutable holder with getters and setters
 * and no logic, so keeping fields consistent with one another, such as topTime with top, is left
 * to callers.
 */
package com.lanlatra.matchmake.bean;

/**
 * 创建群聊实体
 */
public class UserGroupVo {
    //用户ID
    private String userId;
    //环信群id
    private String huanxinId;
    //群聊名称
    private String groupNickName;
    //投票状态 同意/拒绝（加入）
    private boolean userAgree;
    //投票状态 同意/拒绝（加入）
    private boolean createrAgree;
    //新建群聊唯一id值
    private String groupId;
    //新建群聊中间类id
    private String id;
    //角色  true：群聊创建人  false：群聊成员
    private boolean isMaster;
    //保存到通讯录 true：是  false：否
    private boolean saveContacts;
    //消息免打扰 true：是  false：否
    private boolean msgNotDisturb;
    //是否置顶 true：是  false：否
    private boolean top;
    //置顶时间
    private String topTime;

    /**
     * Because the accessors are isMaster and setMaster, JavaBeans introspection names this
     * property master, not isMaster, which matters to any bean-based mapping of this class.
     */
    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public boolean isUserAgree() {
        return userAgree;
    }

    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }

    /**
     * Kept apart from userAgree so each side's vote is stored on its own; both are primitive
     * booleans, so a vote that was never set reads false, the same as a refusal.
     */
    public boolean isCreaterAgree() {
        return createrAgree;
    }

    public void setCreaterAgree(boolean createrAgree) {
        this.createrAgree = createrAgree;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMsgNotDisturb() {
        return msgNotDisturb;
    }

    public void setMsgNotDisturb(boolean msgNotDisturb) {
        this.msgNotDisturb = msgNotDisturb;
    }

    public boolean isSaveContacts() {
        return saveContacts;
    }

    public void setSaveContacts(boolean saveContacts) {
        this.saveContacts = saveContacts;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * A plain String with no format check; nothing here ties it to the top flag, so it keeps its
     * value after setTop(false).
     */
    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
