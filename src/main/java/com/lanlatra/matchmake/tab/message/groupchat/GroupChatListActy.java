/*
 * Screen that lists the signed-in user's groups, newest activity first, and opens a group's chat
 * when its row is tapped. onCreate starts the list request; the reply arrives in mHandler, which
 * stores and sorts the list and then builds the adapter and click listener in initView. Groups are
 * dropped from the list when a "groupId" extra comes back through onActivityResult or onNewIntent.
 * Chat SDK events and onResume re-sort the list and redraw it on the UI thread. A static instance
 * field points at the live screen between onCreate and onDestroy.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.controller.HXSDKHelper;
import com.lanlatra.matchmake.tab.message.model.DemoHXSDKModel;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupChatListActy extends BaseActy implements EMEventListener {

	private PullToRefreshListView groupListView;

	private GroupListAdapter groupAdapter;
	/**
	 * what code given to HttpApi so that the reply is routed to mHandler's matching case.
	 */
	private static final int GETGROUPLIST = 283683;
	private List<GroupInfo> listGroup;
	private FindMyGroupListInfo groupListInfo;
	/**
	 * Set in onCreate and cleared in onDestroy; it is null whenever no instance is alive.
	 */
	public static GroupChatListActy instance;
	private DemoHXSDKModel model;
	private GroupListener groupListener;
	/**
	 * Request code for the chat screen; onActivityResult acts on it only when the result is
	 * RESULT_OK.
	 */
	private static final int GET_BACK_GROUP_LIST = 283684;

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETGROUPLIST:
				// "0".equals also handles a null result, which is the request object's initial
				// value.
				if ("0".equals(groupListInfo.requestResult())) {
					// listGroup shares the list held inside the parsed GroupListItem, and the sort
					// below reorders it in place.
					listGroup = groupListInfo.getItem().getGroupList();
					ChangeGroupList(listGroup);
				} else {
					CustomToast.showToast(
							mContext,
							TextUtils.isEmpty(groupListInfo.getMessage()) ? "网络异常!"
									: groupListInfo.getMessage());
				}
				// initView runs on success and on failure. After a failure, listGroup keeps any
				// earlier list, and the click listener is still attached.
				initView();
				ProgressDialogUtil.stopProgressBar();
				break;

			default:
				break;
			}
		};
	};

	private void ChangeGroupList(List<GroupInfo> listGroup) {
		// Reorders the list in place. This method does not notify the adapter; callers that need a
		// redraw do that themselves.
		Collections.sort(listGroup, new GroupChatComparator());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_groupchat_list);
		// instance is assigned first because it is the Context given to FindMyGroupListInfo on the
		// next lines.
		instance = this;
		model = HXSDKHelper.getInstance().getModel();
		groupListInfo = new FindMyGroupListInfo(instance);
		groupListener = new GroupListener();
		groupListView = (PullToRefreshListView) findViewById(R.id.groupchat_list);
		// Called after groupListView is bound, since the reply handler's initView uses that view.
		getData();
	}

	private void getData() {
		ProgressDialogUtil.startProgressBar(mContext, "正在加载群列表信息...");
		HttpApi.getInstance().doActionWithMsg(groupListInfo, mHandler,
				GETGROUPLIST);
	}

	private void initView() {
		if (listGroup != null) {
			if (groupAdapter != null) {
				groupAdapter.clear();
			}
			// A new adapter is built over listGroup on each successful load, replacing the old
			// one.
			groupAdapter = new GroupListAdapter(this, 1, listGroup);
			groupListView.setAdapter(groupAdapter);
		}
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(GroupChatListActy.this,
						ChatGroupActy.class);
				// Each read uses position - 1. For example, position 1 maps to adapter item 0.
				intent.putExtra("huanxinGroupId",
						groupAdapter.getItem(position - 1).getHuanxinGroupId());
				intent.putExtra("groupName",
						groupAdapter.getItem(position - 1).getGroupName());
				intent.putExtra("groupId",
						groupAdapter.getItem(position - 1).getId());
				intent.putExtra("groupPetName",
						groupAdapter.getItem(position - 1).getGroupPetName());
				// The chat screen can send back a "groupId" extra, which onActivityResult removes
				// from the list.
				startActivityForResult(intent, GET_BACK_GROUP_LIST);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extra is matched against each group's Huanxin group id in removeGroup, not against
		// getId.
		String removeGroupId = intent.getStringExtra("groupId");
		if (removeGroupId != null) {
			removeGroup(removeGroupId);
		}
	}

	/**
	 * 从列表中移除已退出的群组
	 * 
	 * @param removeGroupId
	 */
	private void removeGroup(String removeGroupId) {
		Logs.d("BaseActy", "--- removeGroup " + removeGroupId);
		// With no list loaded yet, nothing is removed, but the adapter is still notified.
		if (removeGroupId != null && listGroup != null) {
			for (int i = 0; i < listGroup.size(); i++) {
				if (listGroup.get(i).getHuanxinGroupId().equals(removeGroupId)) {
					// Entries are removed in place, and the adapter is notified afterwards.
					listGroup.remove(i);
				}
			}
		}
		if (groupAdapter != null) {
			groupAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-sorts on every return to the screen, so the order follows messages that arrived while
		// another screen was showing.
		refreshUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	public void back(View view) {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is re-sorted before the result code is checked, so the order updates even when
		// the result is not RESULT_OK.
		if (listGroup != null) {
			ChangeGroupList(listGroup);
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case GET_BACK_GROUP_LIST:
				if (data != null) {
					String removeGroupId = data.getStringExtra("groupId");
					if (removeGroupId != null) {
						removeGroup(removeGroupId);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	class GroupListener extends GroupRemoveListener {

		@Override
		public void onUserRemoved(final String groupId, final String groupName) {

			// The removed-text string is loaded when the runnable is created; run itself only
			// logs.
			runOnUiThread(new Runnable() {
				String removedText = getResources().getString(R.string.you_are_group);

				@Override
				public void run() {
					Logs.v("BaseActy", "--- onUserRemoved run");
				}

			});

		}

		@Override
		public void onGroupDestroy(final String groupId, final String groupName) {

			runOnUiThread(new Runnable() {
				String destroyedText = getResources().getString(R.string.the_current_group);

				@Override
				public void run() {
				}
			});

		}

	}

	/**
	 * Sorts by latest activity, descending. Each comparison looks up both conversations from the
	 * chat SDK and parses both creation times.
	 */
	private class GroupChatComparator implements Comparator<GroupInfo> {

		@Override
		public int compare(GroupInfo arg0, GroupInfo arg1) {
			// Orders newest first. A group's time is its last message time, or its creation time
			// if it has no messages. Example: A was created at 10:00 with no messages and B's last
			// message was at 09:00, so A sorts first (-1). Equal times return 0.
			int flag = 1;
			EMConversation conversation1 = EMChatManager.getInstance()
					.getConversation(arg0.getHuanxinGroupId());
			EMConversation conversation2 = EMChatManager.getInstance()
					.getConversation(arg1.getHuanxinGroupId());
			Calendar c0 = Calendar.getInstance();
			Calendar c1 = Calendar.getInstance();
			try {
				// If parsing fails, setTime is skipped and the Calendar keeps the current time. A
				// group with an unreadable creation time and no messages therefore sorts as if
				// just created, ahead of older groups.
				c0.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.parse(arg0.getCreateTime()));
				c1.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.parse(arg1.getCreateTime()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (conversation1.getLastMessage() == null) {
				if (conversation2.getLastMessage() == null) {
					// The arguments are compared in swapped order, which gives the descending
					// order.
					flag = Long.valueOf(c1.getTimeInMillis()).compareTo(
							c0.getTimeInMillis());
				} else {
					flag = Long.valueOf(conversation2.getLastMessage().getMsgTime())
							.compareTo(c0.getTimeInMillis());
				}
			} else {
				if (conversation2.getLastMessage() == null) {
					flag = Long.valueOf(c1.getTimeInMillis()).compareTo(
							conversation1.getLastMessage().getMsgTime());
				} else {
					flag = Long.valueOf(conversation2.getLastMessage().getMsgTime())
							.compareTo(conversation1.getLastMessage().getMsgTime());
				}
			}
			return flag;
		}

	}

	@Override
	public void onEvent(EMNotifierEvent event) {

		// Every event ends in refreshUI; only new ordinary messages also trigger the notifier
		// first.
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
		{
			EMMessage message = (EMMessage) event.getData();

			// 提示新消息
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);

			refreshUI();
			break;
		}

		case EventOfflineMessage: {
			refreshUI();
			break;
		}

		default:
			refreshUI();
			break;
		}
	}

	/**
	 * 刷新页面
	 */
	private void refreshUI() {
		// Posted to the UI thread so that sorting and adapter notification happen there, whichever
		// thread calls refreshUI.
		runOnUiThread(new Runnable() {
			public void run() {
				// An empty or unloaded list is not sorted, but an existing adapter is still
				// notified.
				if (listGroup != null && listGroup.size() > 0) {
					ChangeGroupList(listGroup);
				}
				if (groupAdapter != null) {
					groupAdapter.notifyDataSetChanged();
				}
			}
		});
	}
}
