/*
 * Shows one chat conversation, named by the "HXID" intent extra, through XiaoYuanAdapter. On open
 * it clears the unread count and, if fewer than one page of messages is in memory while more are
 * stored, loads up to one more page from the database. A delete-all control asks for confirmation
 * in a custom dialog, then removes every listed message from the conversation, marks the rest read
 * and redraws. onResume redraws the list so changes made while the screen was hidden appear.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.adapter.XiaoYuanAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.List;

public class XiaoyuanActy extends BaseActy {
    private ListView listViewXY;
    private RelativeLayout deleteAllMsg;
    private EMConversation conversation;
    private XiaoYuanAdapter adapter;
    /**
     * Page size used when pulling older messages from the database.
     */
    private final int pagesize = 20;
    private String HXID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acty_xiaoyuan);
        initView();
    }

    private void initView() {
        HXID = getIntent().getStringExtra("HXID");
        // 获取会话实例
        conversation = EMChatManager.getInstance().getConversation(HXID);
        // 把会话未读消息设成0
        conversation.resetUnreadMsgCount();
        // 获取聊天消息
        List<EMMessage> msgs = conversation.getAllMessages();
        // A null list counts as zero messages.
        int msgCount = msgs != null ? msgs.size() : 0;
        // Loads only when more messages are stored than are in memory and memory holds under a
        // page; 5 in memory of 50 stored loads, but 25 in memory does not.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            // Stays null when nothing is in memory; otherwise the first in-memory message id is
            // the anchor for loading.
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreGroupMsgFromDB(msgId, pagesize);
        }
        //以下都是xml的构件
        deleteAllMsg = (RelativeLayout) findViewById(R.id.xiaoyuan_delete_all);
        listViewXY = (ListView) findViewById(R.id.list_xiaoyuan_message);
        adapter = new XiaoYuanAdapter(this, HXID);
        listViewXY.setAdapter(adapter);
        adapter.refreshSelectLast();
        listViewXY.setSelection(130);
        deleteAllMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows a toast instead of opening the dialog.
                if (adapter.getCount() == 0) {
                    CustomToast.showToast(XiaoyuanActy.this, "没有东西啦!");
                } else {
                    // The dialog is shown first and its window content is then replaced with the
                    // custom confirm layout.
                    final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(mContext).create();
                    dlg.show();
                    Window window = dlg.getWindow();
                    window.setContentView(R.layout.dlg_show_message);
                    TextView mTvAll = (TextView) window.findViewById(R.id.tv_all_message);
                    mTvAll.setText("您确定要删除所有的消息吗？");
                    TextView mTvConfirm = (TextView) window.findViewById(R.id.usdl_tv_confirm);
                    mTvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            // Each listed message is removed from the conversation by its id,
                            // reading the adapter's items by index.
                            for (int i = 0; i < adapter.getCount(); i++) {
                                EMMessage deleteMsg = adapter.getItem(i);
                                conversation.removeMessage(deleteMsg.getMsgId());
                                adapter.refreshSeekTo(adapter.getCount() - 1);
                            }
                            // Whatever remains in the conversation is marked read so no unread
                            // count is left.
                            conversation.markAllMessagesAsRead();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    TextView mTvCal = (TextView) window.findViewById(R.id.usdl_tv_cancel);
                    mTvCal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraw on return so changes made while the screen was hidden show up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void back(View v) {
        this.finish();
    }

    /**
     * Posts the adapter refresh to the UI thread, so it can be called from any thread.
     */
    private void refreshUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refresh();
            }
        });
    }
}
