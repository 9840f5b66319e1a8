/*
 * The ArrayAdapter behind EaseConversationList, binding each row from the conversation's last
 * message. getConversationInfo decides whose name and avatar to show, and getMessageDigest turns
 * the last message into one line of text; both are static and also used by the contact pick
 * adapter. Each row's click and long click are passed to the listeners with the row's position and
 * that info.
 */
package com.lanlatra.matchmake.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.util.Date;
import java.util.List;

/**
 * The rows of the older conversation list: the other side (or the group) as the last message
 * names it, the last message, its time and the unread count.
 */
public class EaseConversationAdapater extends ArrayAdapter<EMConversation> {

    /**
     * The position is the row's index in this adapter.
     */
    public interface OnConversationItemClick {
        void onItemClick(int position, UserInfoItem conversationInfo);
    }

    public interface OnConversationItemLongClick {
        void onItemLongClick(int position, UserInfoItem conversationInfo);
    }

    private final int resource;
    private OnConversationItemClick onConversationItemClick;
    private OnConversationItemLongClick onConversationItemLongClick;

    public EaseConversationAdapater(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public void setOnConversationItemClick(OnConversationItemClick listener) {
        onConversationItemClick = listener;
    }

    public void setOnConversationItemLongClick(OnConversationItemLongClick listener) {
        onConversationItemLongClick = listener;
    }

    /** Who the row stands for: the group from the group attributes, else the peer from the last message. */
    public static UserInfoItem getConversationInfo(EMConversation conversation) {
        // Null when the conversation has no message; then only the huanxin id gets set.
        EMMessage lastMessage = conversation.getLastMessage();
        UserInfoItem info;
        // For groups, the id, name and logo come from the last message's "groupId", "groupName"
        // and "groupLogo" attributes, each null when absent.
        if (conversation.isGroup()) {
            info = new UserInfoItem();
            if (lastMessage != null) {
                info.setUserId(lastMessage.getStringAttribute("groupId", null));
                info.setNickname(lastMessage.getStringAttribute("groupName", null));
                info.setPortraitUrl(lastMessage.getStringAttribute("groupLogo", null));
            }
        } else if (lastMessage != null) {
            // For a one-to-one chat, IMExInfoHelper builds the peer's info from the last message.
            info = IMExInfoHelper.getConversationInfoFromMsg(lastMessage);
        } else {
            info = new UserInfoItem();
        }
        // Set in every branch, so the info always carries the conversation's user name even when
        // everything else is empty.
        info.setHuanxinId(conversation.getUserName());
        return info;
    }

    /** The last message as one line of text. */
    public static String getMessageDigest(EMMessage message) {
        // Image, location, voice, video and file messages get fixed bracketed labels; any other
        // type shows its text body.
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
            default:
                // Bodies that are not text, such as commands, give an empty string.
                return message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        EMConversation conversation = getItem(position);
        final UserInfoItem info = getConversationInfo(conversation);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        // Falls back to the conversation's user name when no nickname is known.
        nameView.setText(info.getNickname() != null ? info.getNickname() : conversation.getUserName());
        GlideUtils.loadImageNormal(getContext(), info.getPortraitUrl(), (ImageView) view.findViewById(R.id.avatar));
        EMMessage lastMessage = conversation.getLastMessage();
        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView timeView = (TextView) view.findViewById(R.id.time);
        if (lastMessage != null) {
            // getSmiledText returns styled text, so it is set with BufferType.SPANNABLE.
            messageView.setText(EaseSmileUtils.getSmiledText(getContext(), getMessageDigest(lastMessage)), TextView.BufferType.SPANNABLE);
            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        } else {
            // Cleared explicitly because a recycled row may still show another conversation's
            // message and time.
            messageView.setText("");
            timeView.setText("");
        }
        TextView unreadView = (TextView) view.findViewById(R.id.unread_msg_number);
        int unread = conversation.getUnreadMsgCount();
        // Counts above 99 are capped: 5 shows "5" and 120 shows "99+". A count of 0 makes the
        // badge INVISIBLE, so it keeps its space.
        unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        // Listeners are replaced on every bind, so a recycled row reports its current position and
        // info.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConversationItemClick != null) {
                    onConversationItemClick.onItemClick(position, info);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onConversationItemLongClick != null) {
                    onConversationItemLongClick.onItemLongClick(position, info);
                    // Returning true consumes the long press so no click follows; with no listener
                    // it returns false.
                    return true;
                }
                return false;
            }
        });
        return view;
    }
}
