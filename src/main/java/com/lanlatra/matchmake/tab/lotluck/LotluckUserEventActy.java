/*
 * Shows a paged list of a member's events, with two tabs that set the request type to "0" or "1"
 * before querying the server. sendRequest builds a fresh UserEventInfo with the current page, type
 * and memberId, stores it in info, and hands it to HttpApi. The reply is forwarded to mHandler
 * only while info still refers to that same request. mHandler appends the returned items to
 * dataList, pushes the whole list into the adapter, and decides whether the footer may load more.
 * Loading more increments pageNum, while switching tabs clears dataList and restarts at page 1;
 * both changes happen before sendRequest reads them.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.userinfo.UserEventInfo;
import com.lanlatra.matchmake.item.ActiveItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.gathering.ActivieDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;

import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户的活动
 *
 */
public class LotluckUserEventActy extends BaseActy {
	private ImageView backIV;
	private RelativeLayout backRL;
	private TextView signUpEventTV, endEventTV;

	private RelativeLayout noEventRL;
	private TextView eventNothingTV, eventNothing2TV;
	private PullToRefreshListView eventLV;
	
	public static final int EVENT_INFO = 1;
	/**
	 * Latest request object; sendRequest replaces it, and mHandler reads the result, items and
	 * message from it after the reply arrives.
	 */
	private UserEventInfo info;
	private HttpApi httpApi;
	private ItemAdapter adapter;
	private String memberId = null;
	/**
	 * 1-based page index sent with each request; onMore increments it and a tab switch resets it
	 * to 1.
	 */
	private int pageNum = 1;

	private List<ActiveItem> dataList = new ArrayList<ActiveItem>();
	/**
	 * Tab selector sent as the request type: "0" for the first tab, "1" for the second; starts on
	 * "0".
	 */
	private String type = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_event);
		if (getIntent() != null) {
			memberId = getIntent().getStringExtra("id");
		}

		initView();
	}
	
	private void initView(){
		// 返回和关闭
		backIV = (ImageView) findViewById(R.id.tb_ibtn_back);
		backRL = (RelativeLayout) findViewById(R.id.tb_rl_back);
		backRL.setOnClickListener(this);
		// 我参加的事件和我结束的事件
		signUpEventTV = (TextView) findViewById(R.id.tb_tv1);
		endEventTV = (TextView) findViewById(R.id.tb_tv2);
		signUpEventTV.setOnClickListener(this);
		endEventTV.setOnClickListener(this);

		// 缺省的视图
		eventNothingTV = (TextView) findViewById(R.id.event_nothing_tv);
		eventNothingTV.setText("ta还没报名任何活动");
		noEventRL = (RelativeLayout) findViewById(R.id.event_rl_nothing);

		eventLV = (PullToRefreshListView) findViewById(R.id.event_lv_content);
		adapter = new ItemAdapter(this);
		eventLV.setAdapter(adapter);

		eventLV.setShowFootView(true);
		eventLV.setShowHeaderView(false);
		eventLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				pageNum++;
				sendRequest();
			}
		});
		eventLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(LotluckUserEventActy.this, ActivieDetailActy.class);
				intent.putExtra("isReprot", false);
				// Subtracts one from position to index dataList, so the first data row is expected
				// at position 1; a click at position 3 opens dataList.get(2).
				intent.putExtra("activeItem", (Serializable) dataList.get(position - 1));
				startActivity(intent);
			}
		});

		// Without a memberId no request is sent and the empty view is shown instead.
		if (TextUtils.isEmpty(memberId)) {
			CustomToast.showToast(mContext, "未获取合法的memberID");
			noEventRL.setVisibility(View.VISIBLE);
			eventLV.setVisibility(View.GONE);
		} else {
			sendRequest();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case EVENT_INFO:
				if (info.requestResult().equals("0")) {
					if (info.getItem() == null
							|| info.getItem().getMyOutLineActiveList() == null
							|| info.getItem().getMyOutLineActiveList().size() == 0) {
						// An empty page disables further loading; the empty view replaces the list
						// only when nothing has been loaded yet, so rows from earlier pages stay
						// visible.
						eventLV.onMoreComplete(false);

						if (dataList.size() == 0) {
							noEventRL.setVisibility(View.VISIBLE);
							eventLV.setVisibility(View.GONE);
						}
					} else {
						noEventRL.setVisibility(View.GONE);
						eventLV.setVisibility(View.VISIBLE);
						List<ActiveItem> data = info.getItem()
								.getMyOutLineActiveList();

						dataList.addAll(data);
						adapter.setItems(dataList);
						adapter.notifyDataSetChanged();
						
						// 10 matches rowsPerPage: a full page of 10 keeps loading more enabled,
						// while a short page such as 7 items marks the last page.
						if(data.size() < 10){
							eventLV.onMoreComplete(false);
						}else{
							eventLV.onMoreComplete(true);
						}
					}
				} else {
					// Any result other than "0" stops paging and shows the server message, or the
					// timeout text when the message is empty.
					eventLV.onMoreComplete(false);
					
					CustomToast.showToast(mContext,
							TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.tb_rl_back:
			finish();
			break;
		// 0我参加的事件，1我结束的事件
		case R.id.tb_tv1:
			// Acts only when switching away from the other tab, so tapping the active tab does
			// nothing; the selected tab gets black size-20 text and the other gray size-17.
			if (type.trim().equals("1")) {
				// 我参加
				type = "0";
				signUpEventTV.setTextColor(getResources().getColor(R.color.tag_black));
				signUpEventTV.setTextSize(20);
				endEventTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
				endEventTV.setTextSize(17);

				// Clearing the list and resetting the page before sendRequest keeps the old tab's
				// rows from mixing with the new tab's first page.
				dataList.clear();
				pageNum = 1;
				sendRequest();
			}
			break;
		case R.id.tb_tv2:
			if (type.trim().equals("0")) {
				type = "1";
				
				signUpEventTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
				signUpEventTV.setTextSize(17);
				endEventTV.setTextColor(getResources().getColor(R.color.tag_black));
				endEventTV.setTextSize(20);
				
				dataList.clear();
				pageNum = 1;
				sendRequest();
			}
			break;
		default:
			break;
		}
	}

	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		final UserEventInfo requestInfo = new UserEventInfo();
		// info is replaced before the call, so a reply to any earlier request fails the identity
		// check below and is dropped.
		info = requestInfo;
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		info.type = type;
		info.memberId = memberId;
		//超时设置
		httpApi.doActionWithMsgAndTimeOut(info, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only the response to the most recent request is handled.
				if (requestInfo == info) {
					mHandler.handleMessage(msg);
				}
			}
		}, EVENT_INFO, 30000);
	}

}
