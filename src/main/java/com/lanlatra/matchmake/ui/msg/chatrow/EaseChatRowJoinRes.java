/*
 * Renders a "member joined the group" row for messages that carry a JoinGroupItem payload, showing
 * who invited whom. For received messages it also posts the group name through EventBus, and
 * messages without a payload render as plain text.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.JoinGroupItem;
import com.lanlatra.matchmake.events.ChangeChatGroupNameEvent;
import com.lanlatra.matchmake.ui.msg.im.ShareJoinGroupMsgHelper;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowJoinRes extends EaseChatRowText {
    public static final String TAG = EaseChatRowJoinRes.class.getSimpleName();
    private View bubble;
    private TextView join_pick;
    private String nickName;

    public static final String IS_INVITED = "IS_INVITED";

    public EaseChatRowJoinRes(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        // Uses the same receive and send layouts as EaseChatRowJoinOutline.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_join_receive_msg : R.layout.ease_row_join_send_msg
                , this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        bubble = findViewById(R.id.bubble);
        join_pick = (TextView) findViewById(R.id.join_pick);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        // A null payload falls through to the plain-text rendering of EaseChatRowText.
        JoinGroupItem shareJoinGroupItem = ShareJoinGroupMsgHelper.getShareParams(message);
        if (shareJoinGroupItem != null) {
            String memberNo = "";
            String groupName = null;

            // Both reads share one try block. If fromNickName throws, groupName is never read and
            // stays null, and memberNo stays empty.
            try {
                memberNo = message.getStringAttribute("fromNickName");
                groupName = message.getStringAttribute("groupName");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            // Example: invite name A and nickname B give "A" 邀请 "B" 加入群聊. A missing nickname shows
            // as an empty name.
            String contentTxt = "\"" + shareJoinGroupItem.getInviteName() + "\"" + " " + "邀请" + " " + "\"" + memberNo + "\"" + " ";
            contentTxt += "加入群聊";

            join_pick.setText(contentTxt);
            // The event is posted each time onSetUpView runs for a received row, not once per
            // message, so binding the same row again posts it again.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                EventBus.getDefault().post(new ChangeChatGroupNameEvent(groupName, true));
            }
        } else {
            super.onSetUpView();
        }
    }

}
