/*
 * Lets the user pick recent chat partners from a checkable list and sends each picked user a text
 * message carrying profile attributes. initVar fills the shared conversationList from the chat
 * SDK, sorted newest first. bindView hands that same list to the adapter and tracks check changes
 * in mCheckedUserList. Tapping the toolbar's right button sends one message per checked user.
 */
package com.lanlatra.matchmake.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.EMConversationCheckable;
import com.lanlatra.matchmake.message.adapter.ConversationContactPickAdapater;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class ShareToIMActivity extends ToolBarActivity implements View.OnClickListener {
    private static final String TAG = ShareToIMActivity.class.getSimpleName();

    /**
     * The same list object is given to the adapter, so entries added by initVar are what the list
     * view shows.
     */
    protected List<EMConversationCheckable> conversationList = new ArrayList<EMConversationCheckable>();
    private ListView recentConversationListView;
    /**
     * Kept in step with the check boxes by the adapter listener. It is the only input onClick uses
     * when sending.
     */
    private List<UserInfoItem> mCheckedUserList = new ArrayList<>();

    @Override public void initView() {
        setContentView(R.layout.activity_share_to_im);
        setTitle(R.string.notify);
        getRightBtn().setText(R.string.ok);
        getRightBtn().setOnClickListener(this);
        recentConversationListView = (ListView) findViewById(R.id.list_recent);
    }

    @Override public void bindView() {
        ConversationContactPickAdapater adapter = new ConversationContactPickAdapater(ShareToIMActivity.this,
                        R.layout.ease_row_chat_history_with_check, conversationList);
        adapter.setOnCheckedChangeListener(new ConversationContactPickAdapater.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView,
                            EMConversationCheckable emConversationCheckable, UserInfoItem userInfoItem) {
                // Rows without a resolved user are ignored. Unchecking calls remove, which drops
                // the first element equal to userInfoItem.
                if(userInfoItem != null) {
                    if(emConversationCheckable.isChecked()) {
                        mCheckedUserList.add(userInfoItem);
                    } else {
                        mCheckedUserList.remove(userInfoItem);
                    }
                }
            }
        });
        recentConversationListView.setAdapter(adapter);
    }

    @Override public void initVar(Bundle savedInstanceState) {
        // addAll appends, so the list holds exactly one snapshot only if this runs once per
        // activity instance.
        conversationList.addAll(loadConversationList());
    }

    protected List<EMConversationCheckable> loadConversationList() {
        // Each conversation is paired with its last message time so the list can be sorted without
        // reaching back into the SDK objects.
        List<Pair<Long, EMConversationCheckable>> sortList = new ArrayList<>();
        // get all conversations
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        /**
         * lastMsgTime取得
         */
        synchronized (conversations) {
            // Iteration runs inside a lock on the Hashtable, whose own methods synchronize on the
            // same object, so other threads cannot modify it mid-loop.
            for(EMConversation conversation : conversations.values()) {
                // The empty-conversation check also ensures getLastMessage below has a message to
                // return.
                if(conversation.getAllMessages().size() != 0) {
                    {
                        Logs.v(TAG, "--- conversation.getType " + conversation.getType());
                        // Chat rooms are excluded, so only one-to-one and group conversations can
                        // be picked.
                        if(conversation.getType() != EMConversation.EMConversationType.ChatRoom) {
                            // skip system notice accounts
                            if(!"mg_timelinecomment_notice".equals(conversation.getUserName())
                                            && !"mg_xiaoyuan".equals(conversation.getUserName())
                                            && !"mg_outlineactive".equals(conversation.getUserName())) {
                                EMConversationCheckable emConversationCheckable = new EMConversationCheckable(
                                                conversation.getUserName(), conversation.getAllMessages(),
                                                conversation.getType(), Long.valueOf(conversation.getAllMsgCount()));
                                // Every row starts unchecked, which matches the initially empty
                                // mCheckedUserList.
                                emConversationCheckable.setIsChecked(false);
                                sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(),
                                                emConversationCheckable));
                            }
                        }
                    }
                }
            }
        }
        // A sorting failure is only printed. The list is then returned in whatever order the sort
        // left it.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversationCheckable> list = new ArrayList<>();
        for(Pair<Long, EMConversationCheckable> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(
                    List<Pair<Long, EMConversationCheckable>> conversationList) {
        // Sorts in descending order of timestamp. For example, with last-message times of 100 and
        // 200, compare returns 1, so the 200 conversation comes first and the most recent chats
        // lead the list.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversationCheckable>>() {
            @Override public int compare(final Pair<Long, EMConversationCheckable> con1,
                            final Pair<Long, EMConversationCheckable> con2) {

                // longValue comparison is needed because == on two Long objects compares
                // references, not values.
                if(con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if(con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // Each recipient gets its own message object, because the receiver id and
                // attributes differ per user.
                for(UserInfoItem userInfoItem : mCheckedUserList) {
                    String longUrl = "http://www.baidu.com";
                    EMMessage sendMsg = EMMessage.createTxtSendMessage(longUrl, userInfoItem.getHuanxinId());
                    setEMMessageAttributeSend(sendMsg, userInfoItem);
                    sendMessage(sendMsg);
                }
                break;

        }
    }

    /**
     * send message
     *
     * @param message
     */
    protected void sendMessage(EMMessage message) {
        // A null callback means the outcome of each send is not reported back to this activity.
        EMChatManager.getInstance().sendMessage(message, null);
    }

    /**
     * 信息发送相关属性设置
     *
     * @param message
     * @param conversationInfo
     */
    private void setEMMessageAttributeSend(EMMessage message, UserInfoItem conversationInfo) {
        // mineInfo is used below without a null check, so a logged-in user must be present in
        // BaseInfo before sending.
        UserInfoItem mineInfo = BaseInfo.getInstance().getmUserInfo();
        if(conversationInfo != null) {
            String toChatUsername = conversationInfo.getHuanxinId();
            EaseUser userInfo = EaseUserUtils.getUserInfo(toChatUsername);

            // The userId from the picked item takes precedence. The EaseUser lookup is only a
            // fallback, and if both are missing no userId attribute is set.
            if(conversationInfo.getUserId() != null) {
                message.setAttribute("userId", conversationInfo.getUserId());
            } else if(userInfo != null) {
                message.setAttribute("userId", userInfo.getUserId());
            }

            if(conversationInfo.getMemberNo() != null) {
                message.setAttribute("memberNo", conversationInfo.getMemberNo());
            }
            // Prefixing with an empty string turns the value into text, for example sex 1 becomes
            // "1". The same applies to isCompanyAuth.
            message.setAttribute("sex", "" + conversationInfo.getSex());
            if(conversationInfo.getPortraitUrl() != null) {
                message.setAttribute("headFilePath", conversationInfo.getPortraitUrl());
            }
            if(conversationInfo.getNickname() != null) {
                message.setAttribute("nickName", conversationInfo.getNickname());
            }
            message.setAttribute("isCompanyAuth", "" + conversationInfo.getIsCompanyAuth());
        } else {
            Logs.w(TAG, "---- conversationInfo is NULL! ---");
        }

        // 自己的基本信息
        message.setAttribute("fromUserId", mineInfo.getUserId());
        message.setAttribute("fromMemberNo", mineInfo.getMemberNo());
        message.setAttribute("fromSex", "" + mineInfo.getSex());
        message.setAttribute("fromHeadFilePath", mineInfo.getAuthPortraitUrl());

        // 自己的昵称
        if(TextUtils.isEmpty(mineInfo.getNickname())) {
            // An empty nickname falls back to the member number, so the receiver always gets some
            // display name.
            message.setAttribute("fromNickName", mineInfo.getMemberNo());
        } else {
            message.setAttribute("fromNickName", mineInfo.getNickname());
        }
        // 自己是否是认证企业
        if(mineInfo.getIsCompanyAuth()) {
            // The boolean is encoded as "1" or "0", unlike the recipient's isCompanyAuth, which is
            // sent as its string form.
            message.setAttribute("fromIsCompanyAuth", "1");
        } else {
            message.setAttribute("fromIsCompanyAuth", "0");
        }
    }
}
