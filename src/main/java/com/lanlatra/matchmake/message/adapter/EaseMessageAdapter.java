/*
 * Feeds a ListView with the messages of one chat conversation, looked up once by username from the
 * EMChatManager singleton. refresh() loads the conversation's messages and marks them read.
 * getItemViewType and getViewTypeCount give each row kind its own recycle pool, and getView either
 * rebinds a recycled EaseChatRow or builds one through createChatRow. The list reads
 * getViewTypeCount when the adapter is set, so the custom row provider should be in place before
 * then.
 */
package com.lanlatra.matchmake.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowImage;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowText;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one conversation for the older chat list. The custom row provider is asked
 * first; the rest get the text or picture rows. It also keeps the decoded chat bubble skins
 * (PersonalDressUtil) of the two sides while the screen is open.
 */
public class EaseMessageAdapter extends BaseAdapter {
    private static final int TYPE_TXT_RECV = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMAGE_RECV = 2;
    private static final int TYPE_IMAGE_SENT = 3;
    private static final int BUILT_IN_TYPES = 4;

    /** The other side's bubble skins, by bubble name. */
    public Map<String, Bitmap> mReceiveBmpLs = new HashMap<>();
    /** The name of the other side's newest bubble skin. */
    public String mReceiveBunbleName;
    /** The signed-in user's bubble skin. */
    public Bitmap mSendToBmp;

    private final Context context;
    private final EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatRow.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String username) {
        this.context = context;
        // Until refresh() first runs, messages is an empty list, so the list shows no rows.
        this.conversation = EMChatManager.getInstance().getConversation(username);
    }

    /** Reloads the messages and marks them read, as they are now on screen. */
    public void refresh() {
        messages = conversation.getAllMessages();
        conversation.markAllMessagesAsRead();
        notifyDataSetChanged();
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatRow.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns a custom kind as BUILT_IN_TYPES plus a value above 0. With N
        // custom kinds the highest index is therefore 4 + N, and the count must be 5 + N. For N =
        // 2 that gives 7, with custom rows at 5 and 6 and index 4 left unused.
        return BUILT_IN_TYPES + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        // A custom type of 0 or less leaves the message to the built-in kinds, which are chosen by
        // type and direction. Every non-image type gets a text row.
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return BUILT_IN_TYPES + customRowProvider.getCustomChatRowType(message);
        }
        boolean received = message.direct == EMMessage.Direct.RECEIVE;
        if (message.getType() == EMMessage.Type.IMAGE) {
            return received ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
        }
        return received ? TYPE_TXT_RECV : TYPE_TXT_SENT;
    }

    private EaseChatRow createChatRow(EMMessage message, int position) {
        if (customRowProvider != null) {
            // A null row hands the message back to the built-in rows. This choice should agree
            // with what getCustomChatRowType returned, because recycled rows are matched by view
            // type.
            EaseChatRow row = customRowProvider.getCustomChatRow(message, position, this);
            if (row != null) {
                return row;
            }
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return new EaseChatRowImage(context, message, position, this);
        }
        return new EaseChatRowText(context, message, position, this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // ListView passes a convertView only from the same view-type pool, so a reused row is
        // already the right kind, and setUpView rebinds it to this position's message.
        EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : createChatRow(message, position);
        row.setUpView(message, position, itemClickListener);
        return row;
    }
}
