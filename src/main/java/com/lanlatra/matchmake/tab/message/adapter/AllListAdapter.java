/*
 * Lists one conversation's messages as notification rows for a received gift, being followed, or
 * being poked, each built from a JSON "dataMap" attribute on the message. Rows come from a
 * messages array snapshot that only the adapter's Handler rebuilds, so refresh, refreshSeekTo and
 * refreshSelectLast just queue handler messages. The handler runs them in order, so the list
 * rebuild queued first finishes before the select-last or seek step that follows it. Selection
 * steps act only when the host activity is a GiftListActy. getView parses dataMap on every call
 * and falls back to blank text and a male placeholder avatar when that gives nothing.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.JsonSyntaxException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.message.DataMap;
import com.lanlatra.matchmake.tab.message.activity.GiftListActy;
import com.lanlatra.matchmake.utils.DataUtils;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.CircleImageView;

import java.util.Date;

public class AllListAdapter extends BaseAdapter {
    private EMConversation conversation;
    private LayoutInflater inflater;
    private Context mContext;
    private String hXID;
    private Activity activity;
    /**
     * Snapshot of the conversation's messages; null until the first rebuild, so getCount returns 0
     * until then.
     */
    EMMessage[] messages = null;
    /**
     * Shared scratch field that each getView call overwrites; its value holds only within that
     * call.
     */
    private DataMap dataMap;

    public AllListAdapter(Context context, String HXID) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // The same id also picks the row text in getView, so it must match one of the three
        // notification ids for rows to get a message line.
        this.conversation = EMChatManager.getInstance().getConversation(HXID);// 获取会话实例
        activity = ((Activity) context);
        hXID = HXID;
    }

    public void refresh() {
        // Skips queueing if a rebuild is already pending, so a burst of calls yields a single
        // rebuild.
        if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
            handler.sendMessage(msg);
        }
    }

    public void refreshSeekTo(int position) {
        // Unlike refresh, this always queues a rebuild so the seek queued after it sees the new
        // array.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        // Returns null before the first rebuild or when the position is at or beyond the array's
        // end.
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void refreshSelectLast() {
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_gift_list, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.message_rl_tv_username);
            holder.unreadLabel = (CircleImageView) convertView.findViewById(R.id.message_rl_tv_messagenum);
            holder.message = (TextView) convertView.findViewById(R.id.message_rl_tv_usermessage);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_rl_civ_userlist);
            holder.msgState = convertView.findViewById(R.id.msg_state);
            holder.list_item_layout = (RelativeLayout) convertView.findViewById(R.id.item_message_hository_list);
            holder.time = ((TextView) convertView.findViewById(R.id.tv_time));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMMessage message = getItem(position);
        // Cleared first so a failed parse does not reuse the previous row's data.
        dataMap = null;
        // A JSON error or a failed attribute read is caught here and leaves dataMap null, which
        // the next check handles.
        try {
            dataMap = BaseInfo.gson.fromJson(message.getStringAttribute("dataMap"), DataMap.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        // Fallback row: blank name and text, gift image hidden, default avatar, only the time
        // shown.
        if (dataMap == null) {
            holder.name.setText("");
            holder.message.setText("");
            holder.unreadLabel.setVisibility(View.INVISIBLE);
            holder.avatar.setImageResource(R.drawable.acty_head_male);
            holder.time.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
            return convertView;
        }
        holder.name.setText(dataMap.getFromPetName());
        BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(dataMap.getFromHeadFilePath()), holder.avatar,
                (dataMap.getFromSex().equals("2")) ? R.drawable.acty_head_female : R.drawable.acty_head_male);
        if (hXID.equals("mg_receive_gift")) {
            // Gift rows reuse unreadLabel as the gift picture.
            SpannableString msp = new SpannableString(dataMap.getFromPetName() + "刚刚送了你一份" + dataMap.getGiftName());
            holder.unreadLabel.setVisibility(View.VISIBLE);
            // The red span starts after the nickname plus the 7 characters of "刚刚送了你一份", so only
            // the gift name is red; a 3-character nickname gives a span from 10 to the end.
            msp.setSpan(new ForegroundColorSpan(Color.RED), dataMap.getFromPetName().length() + 7, msp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.setText(msp);
            BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(dataMap.getGiftUrl()), holder.unreadLabel,
                    R.drawable.circlecheckbox);
        } else if (hXID.equals("mg_member_focused")) {
            // Follow and poke rows carry no gift, so the gift image is hidden.
            holder.unreadLabel.setVisibility(View.INVISIBLE);
            holder.message.setText(dataMap.getFromPetName() + "对你有好感,关注你了。");
        } else if (hXID.equals("mg_member_clickother")) {
            holder.unreadLabel.setVisibility(View.INVISIBLE);
            holder.message.setText(dataMap.getFromPetName() + "刚刚戳了你一下。");
        }
        holder.time.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
        return convertView;
    }

    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    /**
     * Created with the adapter, so it runs on the looper of the thread that built the adapter, and
     * all changes to messages happen there.
     */
    Handler handler = new Handler() {
        private void refreshList() {
            // The array is sized to the current count, then replaces the old snapshot before the
            // redraw.
            messages = conversation.getAllMessages().toArray(
                    new EMMessage[conversation.getAllMessages().size()]);
            for (int i = 0; i < messages.length; i++) {
                conversation.getMessage(i);
            }
            notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (activity instanceof GiftListActy) {
                        ListView listView = ((GiftListActy) activity)
                                .getListView();
                        // Skipped on an empty list so no row index of -1 is selected.
                        if (messages.length > 0) {
                            listView.setSelection(messages.length - 1);
                        }
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    // arg1 carries the target row set by refreshSeekTo.
                    int position = message.arg1;
                    if (activity instanceof GiftListActy) {
                        ListView listView = ((GiftListActy) activity)
                                .getListView();
                        listView.setSelection(position);
                    }
                    break;
            }
        }
    };

    /**
     * Holds a row's child views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        /** 发送者昵称 */
        TextView name;
        /** 礼物图片 */
        CircleImageView unreadLabel;
        /** 消息内容 */
        TextView message;
        /** 消息时间 */
        TextView time;
        /** 用户头像 */
        CircleImageView avatar;
        View msgState;
        /** 整个list中每一行总布局 */
        RelativeLayout list_item_layout;
    }
}
