/*
 * Renders a chat row announcing that a member joined a group through an invite. The layout is
 * chosen by message direction. `onSetUpView` reads a `JoinGroupItem` from the message and combines
 * the inviter's name with the `fromNickName` attribute into one line. Messages with no join
 * payload fall back to the parent's plain-text rendering.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.AddUserGroupRequest;
import com.lanlatra.matchmake.common.bean.message.JoinGroupItem;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.message.ShareJoinGroupMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.utils.Logs;

public class EaseChatRowJoinRes extends EaseChatRowText {

    /**
     * The tag is taken from `EaseChatRowInviteRes`, so this row's log lines carry that class's
     * name.
     */
    public final static String TAG = EaseChatRowInviteRes.class.getSimpleName();
    private Context context;
    private EaseMessageAdapter mAdapter;

    private EMConversation conversation;

    public final static String IS_INVITED = "IS_INVITED";
    private TextView join_pick;

    private View bubble;
    private String nickName;

    private HttpProxy mHttpProxy;

    private AddUserGroupRequest mAddUserGroupRequest;

    public EaseChatRowJoinRes(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
        Logs.i(TAG,"--- EaseChatRowShareUrl :" + message);
        this.context = context;
        mAdapter = adapter ;
    }

    @Override
    protected void onInflatView() {
        // Received and sent join notices use separate layouts, and both must provide `join_pick`
        // for `onFindViewById`.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_join_receive_msg
                : R.layout.ease_row_join_send_msg, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        ButterKnife.bind(this, this);
        bubble = findViewById(R.id.bubble);
        join_pick = (TextView) findViewById(R.id.join_pick);

    }


    @Override
    protected void onUpdateView() {
        // Any view update refreshes the whole adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }


    @Override
    public void onSetUpView() {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        // A null item means the message carries no join payload and goes to the plain-text branch.
        JoinGroupItem item = ShareJoinGroupMsgHelper.getShareParams(message);
        if (null != item) {
            // This local variable shadows the field. If fromNickName is absent it stays empty, and
            // the concatenation below prints an empty name.
            String nickName = "";
            try {
                nickName = message.getStringAttribute("fromNickName");
            } catch (EaseMobException e) {
                e.printStackTrace();
            }

            // For example, inviter "Bo" and nickName "Ann" give "\"Bo\" 邀请 \"Ann\" 加入群聊".
            String msg = "\"" +  item.getInviteName() + "\" " + "邀请" + " \"" + nickName + "\" 加入群聊";
            join_pick.setText(msg);

            if (message.direct == EMMessage.Direct.RECEIVE) {

            }
        } else {
            // Logs the attribute under that key, or, if it is absent, a string built from the
            // body, before the parent renders the row as ordinary text.
            Logs.e(TAG, message.getStringAttribute("---- ShareData",
                    "txtBody : " + txtBody + " " + txtBody.getMessage()));
            super.onSetUpView();
        }
        // Runs in both branches, after the row content has been set.
        handleTextMessage();
    }
}
