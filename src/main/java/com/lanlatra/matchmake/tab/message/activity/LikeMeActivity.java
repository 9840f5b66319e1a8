/*
 * Loads, page by page, the members who follow the current user and shows them in a pull-to-refresh
 * list with a SelectContactAdapter. getData fills the shared MemberFocusList request and sends it
 * through HttpApi, and the reply arrives in mHandler. On success the handler copies the static
 * MemberFocusList.likeme map into likemelist; on failure it rolls back the page number. In both
 * cases it then ends the refresh and load-more indicators. Pulling down restarts at page 1,
 * load-more requests the next page, and fresh() reloads page 1 for callers of Refresh.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.item.FriendInfo;
import com.lanlatra.matchmake.info.message.MemberFocusList;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.adapter.SelectContactAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 关注我的Activity  
 */
public class LikeMeActivity extends BaseActy implements Refresh{


	private static final int GETMELIKELIST = 0x4234234;
	/**
	 * Static, so its contents outlive the activity; onCreate clears it, and the handler replaces
	 * it with MemberFocusList.likeme after each successful page.
	 */
	public static Map<String, FriendInfo> likeme = new HashMap<String, FriendInfo>();
	private	Map<String,String> likemepeople = new HashMap<String,String>();
	StringBuffer sb = new StringBuffer();
	private List<FriendInfo> likemelist = new ArrayList<FriendInfo>();
	MemberFocusList memberFocusList = new MemberFocusList();
	private PullToRefreshListView listView;
	private SelectContactAdapter selectadapter;
	private int funs;
	private TextView title;
	protected int pageNum = 1;
	private LinearLayout llmultselect;
	

/**
 * 处理从服务器获取的页面信息
 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMELIKELIST:
				
				// A requestResult of "0" is treated as success; on page 1 the list is emptied
				// first, so a refresh replaces the entries instead of appending to them.
				if ("0".equals(memberFocusList.requestResult())) {
					if (memberFocusList.pageNum.equals("1")) {
						likemelist.clear();
					}
					likeme = MemberFocusList.likeme;
					likemelist.addAll(initDate());
					selectadapter.notifyDataSetChanged();
				} else {
					CustomToast.showToast(LikeMeActivity.this, "网络异常");
					// pageNum is only rolled back when above 1, so a failed first page leaves it
					// at 1.
					if (pageNum > 1) {
						pageNum--;
					}
				}
				listView.onRefreshComplete();
				// Fewer than 10 entries in likeme turns load-more off, and 10 or more leaves it
				// on; this check runs after both success and failure.
				if (LikeMeActivity.likeme.size() < 10) {
					listView.onMoreComplete(false);
				} else {
					listView.onMoreComplete(true);
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_like_me);
		funs = getIntent().getIntExtra("funs", 0);
		title = (TextView) findViewById(R.id.message_title);
		title.setText("关注我的");
		listView = (PullToRefreshListView) findViewById(R.id.list);
		llmultselect = (LinearLayout) findViewById(R.id.ll_multselect);
		// Both collections are cleared before the first request so that entries from a previous
		// visit do not appear. getData runs before initView creates selectadapter, so the handler
		// relies on the reply arriving after onCreate returns.
		likeme.clear();
		likemelist.clear();
		getData("1");
		initView();
	}

	/**
	 * 从网络请求数据
	 */
	private void getData(String pageNum) {
		// memberFocusList is one shared request object: each call overwrites its page number and
		// sets mark to "1" before sending, and the handler reads the result back from the same
		// object.
		memberFocusList.pageNum = pageNum;
		memberFocusList.mark = "1";
		HttpApi.getInstance().doActionWithMsg(memberFocusList, mHandler, GETMELIKELIST);
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		selectadapter = new SelectContactAdapter(this, R.layout.item_send_info_select_likeme_melike_list, likemelist, "0",
				new SelectContactAdapter.OnSelectedItemChanged() {

					@Override
					public void selectedItemChange(int count) {
						Log.e("SelectedCount - ", count + "");
						LikeMeActivity.likeme.size();
						// Only warns when more than 20 members are selected; the selection itself
						// is not limited here.
						if (count > 20) {
							CustomToast.showToast(mContext, "群发人数必须大于0小于20");
						}
					}
				});

		selectadapter.people.clear();
		selectadapter.pl.clear();
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setShowFootView(true);
		SelectContactAdapter.isShow(false);
		listView.setAdapter(selectadapter);
		
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// Without a network connection the spinner stops at once and no request is sent;
				// with one, the list is emptied immediately and page 1 is requested.
				if (Util.hasNet(mContext, false)) {
					pageNum = 1;
					likemelist.clear();
					selectadapter.notifyDataSetChanged();
					getData(String.valueOf(pageNum));
				} else {
					listView.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});
		listView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				// The page number is advanced before the request and is rolled back by the
				// handler if the request fails.
				pageNum++;
				getData(String.valueOf(pageNum));
			}
		});
	}

	/**
	 * 将likeme里面的数据拷到List<FriendInfo>中
	 */
	private List<FriendInfo> initDate() {
		List<FriendInfo> list = new ArrayList<FriendInfo>();
		Iterator<Map.Entry<String, FriendInfo>> it = likeme.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, FriendInfo> entry = it.next();
			list.add(entry.getValue());
		}
		return list;
	}

	public void back(View v) {
		// RESULT_OK is set both here and in onBackPressed, so the caller receives OK whichever way
		// this screen is left.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		SelectContactAdapter.isShow(false);
		selectadapter.notifyDataSetChanged();
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
		finish();
	}


	/**
	 * 重新加载第一页数据
	 */
	@Override
	public void fresh() {
		// Unlike the pull-down refresh, fresh() leaves likemelist as it is; the handler clears it
		// only when the page-1 reply succeeds.
		likemepeople.clear();
		pageNum = 1;
		title.setText("关注我的");
		getData("1");
		if(selectadapter != null){
			selectadapter.notifyDataSetChanged();
		}
	}

}
