/*
 * Turns each EMConversation into one row of the ease_row_chat_history layout. convert builds a
 * UserInfoBean for the row with getConversationInfo, then fills in the name, avatar, last-message
 * digest, time and unread badge. It also sets click and long-click handlers that pass the position
 * and that same bean to the callbacks set through the two setters, if any are set.
 * getConversationInfo and getMessageDigest are static, so they can be used without an adapter.
 */
package com.lanlatra.matchmake.ui.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.msg.im.IMExInfoHelper;
import com.lanlatra.matchmake.ui.msg.util.EaseUserUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * The rows of the conversation list: the other side (or the group) as the last message names
 * it, the last message, its time and the unread count.
 */
public class EaseConversationRVAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    /**
     * Receives the row position and the identity built by getConversationInfo.
     */
    public interface OnConversationItemClick {
        void onItemClick(int position, UserInfoBean conversationInfo);
    }

    public interface OnConversationItemLongClick {
        void onItemLongClick(int position, View view, UserInfoBean conversationInfo);
    }

    private OnConversationItemClick onConversationItemClick;
    private OnConversationItemLongClick onConversationItemLongClick;

    public EaseConversationRVAdapter() {
        // Starts with an empty list; rows appear once data is set on the adapter.
        super(R.layout.ease_row_chat_history, new ArrayList<EMConversation>());
    }

    public void setOnConversationItemClick(OnConversationItemClick listener) {
        onConversationItemClick = listener;
    }

    public void setOnConversationItemLongClick(OnConversationItemLongClick listener) {
        onConversationItemLongClick = listener;
    }

    /** Who the row stands for: the group from the group attributes, else the peer from the last message. */
    public static UserInfoBean getConversationInfo(EMConversation conversation) {
        // The last message can be null; every branch below still returns a bean.
        EMMessage lastMessage = conversation.getLastMessage();
        UserInfoBean info;
        if (conversation.isGroup()) {
            info = new UserInfoBean();
            if (lastMessage != null) {
                // A group's id, name and logo are read from attributes on its last message; with
                // no last message they stay unset.
                info.setUserId(lastMessage.getStringAttribute("groupId", null));
                info.setNickname(lastMessage.getStringAttribute("groupName", null));
                info.setPortraitUrl(lastMessage.getStringAttribute("groupLogo", null));
            }
        } else if (lastMessage != null) {
            // Single chats take the peer's details from the last message's extension data.
            info = IMExInfoHelper.getConversationInfoFromMsg(lastMessage);
        } else {
            info = new UserInfoBean();
        }
        // Always set last, so the conversation id wins over anything the message supplied.
        info.setHuanxinId(conversation.conversationId());
        return info;
    }

    /** The last message as one line of text. */
    static String getMessageDigest(EMMessage message) {
        // Media messages become fixed bracketed labels; text gets its body or a recall notice, and
        // any other type an empty string.
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case LOCATION:
                return "[位置]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]";
            case TXT:
                // A text message carrying the "zy_revoke" flag shows a recall notice: a fixed one
                // for our own messages, else one starting with the sender's "fromNickName"
                // attribute.
                if (message.getBooleanAttribute("zy_revoke", false)) {
                    return message.direct() == EMMessage.Direct.SEND ? "你撤回了一条信息"
                            : message.getStringAttribute("fromNickName", "") + "撤回了一条信息";
                }
                // The cast holds because this branch only handles TXT messages.
                return ((EMTextMessageBody) message.getBody()).getMessage();
            default:
                return "";
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, EMConversation conversation) {
        final UserInfoBean info = getConversationInfo(conversation);
        TextView nameView = holder.getView(R.id.name);
        // An empty nickname falls back to the conversation id, so the name view is never left
        // blank.
        EaseUserUtils.setUserNick(info.getHuanxinId(), TextUtils.isEmpty(info.getNickname()) ? info.getHuanxinId() : info.getNickname(), nameView);
        ImageView avatarView = holder.getView(R.id.avatar);
        // Group logos are loaded from their url directly; peers go through EaseUserUtils with
        // their id as well.
        if (conversation.isGroup()) {
            com.lanlatra.matchmake.utils.GlideUtils.loadImageNormal(getContext(), info.getPortraitUrl(), avatarView);
        } else {
            EaseUserUtils.setUserAvatar(getContext(), info.getHuanxinId(), info.getPortraitUrl(), avatarView);
        }
        EMMessage lastMessage = conversation.getLastMessage();
        TextView messageView = holder.getView(R.id.message);
        TextView timeView = holder.getView(R.id.time);
        if (lastMessage != null) {
            // The digest is turned into smiley spans, so the text is set as SPANNABLE.
            messageView.setText(EaseSmileUtils.getSmiledText(getContext(), getMessageDigest(lastMessage)), TextView.BufferType.SPANNABLE);
            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        } else {
            messageView.setText("");
            timeView.setText("");
        }
        TextView unreadView = holder.getView(R.id.unread_msg_number);
        int unread = conversation.getUnreadMsgCount();
        // Counts above 99 are capped: 120 unread shows "99+", 7 shows "7".
        unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);

        // The position handed on is the adapter's, header rows included.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConversationItemClick != null) {
                    // The position is read at click time, so it is still correct after rows have
                    // moved since binding.
                    onConversationItemClick.onItemClick(holder.getAdapterPosition(), info);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onConversationItemLongClick != null) {
                    onConversationItemLongClick.onItemLongClick(holder.getAdapterPosition(), v, info);
                    // The long click is consumed only when a listener handled it; otherwise it
                    // passes on.
                    return true;
                }
                return false;
            }
        });
    }
}
