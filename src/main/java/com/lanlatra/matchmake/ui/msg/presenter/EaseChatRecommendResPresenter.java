/*
 * Keeps the text presenter's read acknowledgement for received messages and draws each user
 * recommendation share with EaseChatRowRecommendRes instead of the plain text row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowRecommendRes;

/**
 * Rows of user recommendation shares.
 */
public class EaseChatRecommendResPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowRecommendRes(cxt, message, position, adapter);
    }
}
