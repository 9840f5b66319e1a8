/*
 * Lists the messages of one chat conversation, looked up by the id given to the constructor; each
 * row shows a formatted time and, for text messages, the text. All reloading goes through a
 * main-thread handler. A refresh copies the conversation's messages into an array snapshot, marks
 * them read and notifies the list. The select-last and seek-to variants queue a scroll to run
 * after that reload, and the scroll finds its ListView by walking the activity's view tree for the
 * list whose adapter is this one.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The notices of the system assistant's conversation, oldest first: time and text each. Like the
 * other notice lists it rebuilds its snapshot on the main thread after a refresh call, so a
 * caller may remove messages while walking the current rows.
 */
public class XiaoYuanAdapter extends BaseAdapter {
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;

    private final Context context;
    private final EMConversation conversation;
    /**
     * Snapshot read by getCount, getItem and getView; only the handler replaces it, so the rows
     * stay fixed between refreshes.
     */
    private EMMessage[] messages;

    /**
     * Tied to the main looper, so refresh calls can come from any thread while the array and
     * notifyDataSetChanged are only touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    List<EMMessage> list = conversation.getAllMessages();
                    messages = list.toArray(new EMMessage[0]);
                    // Each refresh also clears the conversation's unread state, because the whole
                    // list is now loaded.
                    conversation.markAllMessagesAsRead();
                    notifyDataSetChanged();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    ListView last = listView();
                    // Reads the snapshot that was just rebuilt, because the refresh message queued
                    // before this one runs first; with 5 messages it selects row 4.
                    if (last != null && messages != null && messages.length > 0) {
                        last.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    ListView seek = listView();
                    if (seek != null) {
                        seek.setSelection(msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public XiaoYuanAdapter(Context context, String hxId) {
        this.context = context;
        this.conversation = EMChatManager.getInstance().getConversation(hxId);
    }

    /**
     * Returns null when the adapter was built with a context that is not an activity, and then the
     * scroll requests do nothing.
     */
    private ListView listView() {
        if (!(context instanceof Activity)) {
            return null;
        }
        View root = ((Activity) context).getWindow().getDecorView();
        return findList(root);
    }

    private ListView findList(View view) {
        // Matches on the adapter rather than a view id, so it finds the right list even when the
        // screen holds several.
        if (view instanceof ListView && ((ListView) view).getAdapter() == this) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void refresh() {
        // Skips queueing when a reload is already pending, since that pending reload will read the
        // latest messages anyway.
        if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
        }
    }

    public void refreshSelectLast() {
        // Both messages go to the same handler in order, so the selection runs after the reload;
        // there is no pending check here, so two reloads can run.
        handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendEmptyMessage(HANDLER_MESSAGE_SELECT_LAST);
    }

    public void refreshSeekTo(int position) {
        handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO, position, 0));
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        // A position past the end of the snapshot gives null instead of throwing.
        return messages != null && position < messages.length ? messages[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Rows that this adapter builds hold the time at child 0 and the text at child 1.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        EMMessage message = getItem(position);
        ((TextView) row.getChildAt(0)).setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        ((TextView) row.getChildAt(1)).setText(message.getBody() instanceof TextMessageBody
                ? ((TextMessageBody) message.getBody()).getMessage() : "");
        return row;
    }
}
