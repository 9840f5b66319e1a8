/*
 * Shows the chat-SDK conversation named by the "HXID" extra, which holds gift, follow or poke
 * notices, through an AllListAdapter. Opening the screen marks the conversation read and tops up
 * its in-memory messages from the database. Tapping a message parses its "dataMap" attribute and
 * opens the sender's detail page. The delete-all button and a long press remove messages from the
 * conversation and then refresh the adapter.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import com.lanlatra.matchmake.info.message.MemberGift;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.tab.message.adapter.AllListAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.List;

/**
 * 礼物 关注 戳我 详细页面
 */
public class GiftListActy extends BaseActy {


	public static String fromMemberId;
	public static String fromHeadFilePath;
	/**
	 * Upper bound for topping up messages from the database; the load runs only while fewer than
	 * this many are in memory.
	 */
	private final int pagesize = 20;
	private Context mContext;
	private String HXID;
	private TextView listTitle;
	private RelativeLayout deleteAll;
	private DataMap dataMap;
	private List<MemberGift> listData;
	private EMConversation conversation;
	private ListView listView;
	private AllListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atcy_giftlist);
		mContext = this;
		initView();
	}


	private void initView() {

		HXID = getIntent().getStringExtra("HXID");

		listTitle = (TextView) findViewById(R.id.list_title);
		deleteAll = (RelativeLayout) findViewById(R.id.list_deleteall);

		// HXID must be present, because a missing extra makes equals throw here; any other id
		// leaves the title unchanged.
		if (HXID.equals("mg_receive_gift")) {
			listTitle.setText("礼物");
		} else if (HXID.equals("mg_member_focused")) {
			listTitle.setText("关注");
		} else if (HXID.equals("mg_member_clickother")) {
			listTitle.setText("戳一下");
		}

		conversation = EMChatManager.getInstance().getConversation(HXID);
		// 设置当前conversation的所有消息为已读
		conversation.resetUnreadMsgCount();
		// 获取此会话的所有消息
		List<EMMessage> msgs = conversation.getAllMessages();
		// The in-memory list can hold fewer messages than the conversation's total. For example,
		// with 5 in memory and 40 stored, 5 < 40 and 5 < 20, so up to 20 are loaded using the
		// first in-memory message id as the anchor, or null when the list is empty.
		int msgCount = msgs != null ? msgs.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, pagesize);
		}

		listView = (ListView) findViewById(R.id.list_listview);
		adapter = new AllListAdapter(mContext,HXID);
		listView.setAdapter(adapter);
		adapter.refreshSelectLast();
		listView.setSelection(130);
		
		/**
		 * 点击消息项
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				EMMessage mesage = adapter.getItem(position);
				// A malformed JSON string and a missing attribute both leave dataMap null, and the
				// tap is then ignored.
				DataMap dataMap = null;
				try {
					dataMap  = BaseInfo.gson.fromJson(mesage.getStringAttribute("dataMap"), DataMap.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
				if (dataMap == null) {
					return;
				}
				Intent intent = new Intent(mContext,LotLuckWantedDetailActy.class);
				// isFocous is passed as the string "false", not as a boolean.
				intent.putExtra("id", dataMap.getFromMemberId());
				intent.putExtra("isFocous", "false");
				startActivity(intent);
			}
		});

		/**
		 * 清空所有记录
		 */
		deleteAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an empty adapter only a toast is shown and no dialog opens.
				if (adapter.getCount() != 0) {
					final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(mContext).create();
					dlg.show();
					Window window = dlg.getWindow();
					// 设置窗口里的布局
					window.setContentView(R.layout.dlg_show_message);
					TextView tv = (TextView) window.findViewById(R.id.tv_message);
					tv.setText("您确定要删除所有的消息吗？");
					TextView yes = (TextView) window.findViewById(R.id.download_tv_confirm);
					yes.setText(R.string.ok);
					yes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dlg.dismiss();
							// On each pass the message at index i is removed from the conversation
							// and refreshSeekTo is called; getCount() is evaluated again on every
							// pass, after that refresh.
							for (int i = 0; i < adapter.getCount(); i++) {
									EMMessage deleteMsg = adapter.getItem(i);
									conversation.removeMessage(deleteMsg.getMsgId());
									adapter.refreshSeekTo(adapter.getCount() - 1);
							}
							// Runs once after the loop, so any messages still in the conversation
							// count as read.
							conversation.markAllMessagesAsRead();
							adapter.notifyDataSetChanged();
						}
					});
					window.findViewById(R.id.download_tv_cancel).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dlg.dismiss();
						}
					});
				}else{
					CustomToast.showToast(GiftListActy.this, "没有东西啦!");
				}
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
				// The menu only wires a delete action; position is final so the click handler
				// deletes the message that was long-pressed.
				final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(mContext).create();
				dlg.show();
				Window window = dlg.getWindow();
				// 设置窗口里的布局
				window.setContentView(R.layout.context_menu_for_location);
				window.findViewById(R.id.delete_message).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg.dismiss();
						EMMessage deleteMsg = adapter.getItem(position);
						conversation.getMessage(deleteMsg.getMsgId());
						conversation.removeMessage(deleteMsg.getMsgId());
						adapter.refreshSeekTo(adapter.getCount() - 1);
						adapter.notifyDataSetChanged();
					}
				});
				
				// Returning true consumes the long press.
				return true;
			}
		});
	}

	public ListView getListView() {
		return listView;
	}

	public void back(View v) {
		finish();
	}

}
