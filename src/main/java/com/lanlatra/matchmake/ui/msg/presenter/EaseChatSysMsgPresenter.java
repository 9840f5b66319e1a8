/*
 * Shows a system notice as a text row. The anonymous row replaces the body text with what
 * SysMsgHelper generates for the message, with no smiley conversion. Read acknowledgement of
 * received notices comes from the text presenter.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowText;
import com.lanlatra.matchmake.ui.msg.im.SysMsgHelper;

/**
 * Rows of system notices, shown as the text SysMsgHelper builds from the notice's mark and data.
 */
public class EaseChatSysMsgPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // Looks the text view up on every setup and assumes the inflated layout contains
        // tv_chatcontent.
        return new EaseChatRowText(cxt, message, position, adapter) {
            @Override
            public void onSetUpView() {
                ((TextView) findViewById(R.id.tv_chatcontent)).setText(SysMsgHelper.getInstance().generateMsgContent(message));
            }
        };
    }
}
