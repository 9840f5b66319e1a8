/*
 * Shows a one-line group join notice whose text comes straight from ShareJoinOutlineMsgHelper. For
 * received messages it also posts the group name to EventBus subscribers through
 * ChangeChatGroupNameEvent.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.events.ChangeChatGroupNameEvent;
import com.lanlatra.matchmake.ui.msg.im.ShareJoinOutlineMsgHelper;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowJoinOutline extends EaseChatRowText {
    public static final String TAG = EaseChatRowJoinOutline.class.getSimpleName();
    private View bubble;
    private TextView join_pick;
    private String nickName;

    public static final String IS_INVITED = "IS_INVITED";

    public EaseChatRowJoinOutline(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        // Uses the same receive and send layouts as EaseChatRowJoinRes, and only join_pick is
        // filled in.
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
        // A null result skips all setup here, so join_pick keeps the text it already had.
        String sharetxt = ShareJoinOutlineMsgHelper.getShareParams(message);
        String groupName = null;
        if (sharetxt != null) {
            try {
                // A failed read is only logged; groupName then stays null and is still posted
                // below.
                groupName = message.getStringAttribute("groupName");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }


            join_pick.setText(sharetxt);
            // Only received notices post the event, so sent notices never reach subscribers; the
            // second argument is always true here.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                EventBus.getDefault().post(new ChangeChatGroupNameEvent(groupName, true));
            }
        }
    }

}
