/*
 * Adapts the messages of one conversation to a ListView. The constructor maps the chat type to a
 * conversation type and fetches the conversation from the chat manager; refresh loads all of its
 * messages and marks them read, and rows only appear after it is called. Each row view is built by
 * a presenter, chosen from the custom row provider first and the built-in presenters otherwise,
 * and kept as the view's tag. getItemViewType sorts messages into matching types, so the ListView
 * only hands back a recycled view whose presenter fits the message.
 */
package com.lanlatra.matchmake.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatBigExpressionPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatFilePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatImagePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRowPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatTextPresenter;
import com.lanlatra.matchmake.ui.msg.view.EaseChatMessageList;
import com.lanlatra.matchmake.utils.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation for the chat list. The custom row provider is asked first;
 * the rest get the built-in text, image, sticker and file rows.
 */
public class EaseMessageAdapter extends BaseAdapter {
    /**
     * Built-in row types 0 to 7, one received and one sent type per kind; custom types are
     * numbered from BUILT_IN_TYPES up.
     */
    private static final int TYPE_TXT_RECV = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMAGE_RECV = 2;
    private static final int TYPE_IMAGE_SENT = 3;
    private static final int TYPE_EXPRESSION_RECV = 4;
    private static final int TYPE_EXPRESSION_SENT = 5;
    private static final int TYPE_FILE_RECV = 6;
    private static final int TYPE_FILE_SENT = 7;
    private static final int BUILT_IN_TYPES = 8;

    private final Context context;
    private final EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String username, int chatType) {
        this.context = context;
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        // The final true asks the chat manager to create the conversation if it does not exist
        // yet.
        conversation = EMClient.getInstance().chatManager().getConversation(username, type, true);
    }

    /** Reloads the messages and marks them read, as they are now on screen. */
    public void refresh() {
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        if (conversation != null) {
            // Marked read here because refresh means the messages are now on screen.
            conversation.markAllMessagesAsRead();
        }
        notifyDataSetChanged();
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        // Returns null outside 0..size-1 instead of throwing.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Custom types are placed at BUILT_IN_TYPES + t with t > 0, hence the extra slot: with 2
        // custom types numbered 1 and 2, the highest type is 10 and the count must be 11.
        return BUILT_IN_TYPES + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            // -1 is the ListView's ignore type, so such a row is never recycled.
            return -1;
        }
        // Any positive custom type takes priority over the built-in kinds.
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return BUILT_IN_TYPES + customRowProvider.getCustomChatRowType(message);
        }
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        switch (message.getType()) {
            case IMAGE:
                return received ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
            case FILE:
                return received ? TYPE_FILE_RECV : TYPE_FILE_SENT;
            case TXT:
                // A text message flagged as a big expression is shown as a sticker, not as text.
                if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, false)) {
                    return received ? TYPE_EXPRESSION_RECV : TYPE_EXPRESSION_SENT;
                }
                return received ? TYPE_TXT_RECV : TYPE_TXT_SENT;
            default:
                // Any kind without its own row, such as location or voice, is shown with a text
                // row.
                return received ? TYPE_TXT_RECV : TYPE_TXT_SENT;
        }
    }

    /**
     * The choice here has to match getItemViewType, or a recycled view would reach a presenter for
     * another kind.
     */
    private EaseChatRowPresenter createPresenter(EMMessage message, int position) {
        if (customRowProvider != null) {
            EaseChatRowPresenter presenter = customRowProvider.getCustomChatRow(message, position, this);
            if (presenter != null) {
                return presenter;
            }
        }
        switch (message.getType()) {
            case IMAGE:
                return new EaseChatImagePresenter();
            case FILE:
                return new EaseChatFilePresenter();
            default:
                if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, false)) {
                    return new EaseChatBigExpressionPresenter();
                }
                return new EaseChatTextPresenter();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null) {
            // Presenters are made only for new views; recycled views bring theirs back through the
            // tag.
            presenter = createPresenter(message, position);
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        // Runs for new and recycled rows alike, rebinding the row to this position's message.
        presenter.setup(message, position, itemClickListener);
        return convertView;
    }
}
