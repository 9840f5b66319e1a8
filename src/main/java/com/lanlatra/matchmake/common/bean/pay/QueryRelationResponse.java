/*
 * Describes chat conditions toward another user: flags for permission, chat ability, saving and
 * mobile messages, a voucher count, a reminder string, and a list of ChatPeopleInfo entries.
 * isCanChat2 checks a given user id against that list and never reads the isCanChat flag.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;
import java.util.Iterator;

public class QueryRelationResponse extends RequestReponse {

    /**
     * initialMortgageDayChatList : [{"isChat":"1","to_user_id":"1000"}]
     * chatMsgRemind : 聊一次我建议50贯币
     */

    private ArrayList<ChatPeopleInfo> initialMortgageDayChatList;
    private String chatMsgRemind;
    //是否有权 聊天
    private boolean hasPermissions = false;

    /**
     * Starts false, as hasPermissions does, while isSaveChat starts true; these field initializers
     * are applied when the object is constructed.
     */
    private boolean isCanChat = false;
    //是否 聊天记录存档 0否(就是不存档) 1是
    private boolean isSaveChat = true;
    //聊一次 需要的贯币
    private int voucherCount;
    //该会话会不会收到手机短信
    private boolean isSendMobileMsg;


    public boolean isHasPermissions() {
        return hasPermissions;
    }

    public void setHasPermissions(boolean hasPermissions) {
        this.hasPermissions = hasPermissions;
    }

    public ArrayList<ChatPeopleInfo> getInitialMortgageDayChatList() {
        return initialMortgageDayChatList;
    }

    public void setInitialMortgageDayChatList(ArrayList<ChatPeopleInfo> initialMortgageDayChatList) {
        this.initialMortgageDayChatList = initialMortgageDayChatList;
    }

    /**
     * Returns true when the list is null or empty. Otherwise it returns true only if some entry's
     * to_user_id equals toUserId. With the Javadoc sample [{to_user_id:"1000"}], toUserId "1000"
     * gives true and "1001" gives false. A null toUserId with a non-empty list throws
     * NullPointerException, because equals is called on it.
     */
    public boolean isCanChat2(String toUserId) {
        if (initialMortgageDayChatList == null || initialMortgageDayChatList.isEmpty()) {
            return true;
        }
        // This local variable shadows the field of the same name.
        boolean isCanChat = false;
        Iterator<ChatPeopleInfo> iterator = initialMortgageDayChatList.iterator();
        while (iterator.hasNext()) {
            ChatPeopleInfo chatPeopleInfo = iterator.next();
            if (toUserId.equals(chatPeopleInfo.getTo_user_id())) {
                isCanChat = true;
                break;
            }
        }
        return isCanChat;
    }

    public boolean isCanChat() {
        return isCanChat;
    }

    public void setIsCanChat(boolean isCanChat) {
        this.isCanChat = isCanChat;
    }

    public boolean isSaveChat() {
        return isSaveChat;
    }

    public void setIsSaveChat(boolean isSaveChat) {
        this.isSaveChat = isSaveChat;
    }

    public String getChatMsgRemind() {
        return chatMsgRemind;
    }

    public void setChatMsgRemind(String chatMsgRemind) {
        this.chatMsgRemind = chatMsgRemind;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public boolean isSendMobileMsg() {
        return isSendMobileMsg;
    }

    public void setSendMobileMsg(boolean sendMobileMsg) {
        isSendMobileMsg = sendMobileMsg;
    }
}
