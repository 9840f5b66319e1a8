/*
 * Shows a paged list of a member's groups, fetched from the server with the member id passed in
 * the intent; the sex extra picks the title. onCreate binds the views in initView before checking
 * memberId, because the empty-state branch uses noGroupRL and groupLV. sendRequest stores a fresh
 * UserGroupInfo in info and hands it to HttpApi with mHandler. mHandler reads the reply from info,
 * appends its items to dataList, and enables or disables loading more. onMore raises pageNum and
 * requests the next page, and tapping a row opens PreviewGroupActy with that item.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.userinfo.UserGroupInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.gathering.PreviewGroupActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的联谊
 */
public class LotluckUserGroupActy extends BaseActy {
	private RelativeLayout noGroupRL;
	private PullToRefreshListView groupLV;
	public static final int GROUP_INFO = 1;

	private UserGroupInfo info;
	/**
	 * Sex code from the intent; "2" selects the feminine title, and anything else, including null,
	 * selects the masculine one.
	 */
	private String sex = "";
	private HttpApi httpApi;
	private ItemAdapter adapter;
	private String memberId = null;
	private List<GatherItem> dataList = new ArrayList<GatherItem>();
	/**
	 * 1-based page index; onMore increments it before each further request.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_user_group);
		if (getIntent() != null) {
			memberId = getIntent().getStringExtra("id");
			sex = getIntent().getStringExtra("sex");
		}

		initView();

		// An empty memberId shows the empty view without sending any request.
		if(TextUtils.isEmpty(memberId)){
			CustomToast.showToast(mContext, "未获取合法的memberID");
			noGroupRL.setVisibility(View.VISIBLE);
			groupLV.setVisibility(View.GONE);
		}else{
			sendRequest();
		}
	}

	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		// info is replaced on every request, and mHandler reads whichever object it holds when a
		// reply arrives.
		info = new UserGroupInfo();
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		info.memberId = memberId;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, GROUP_INFO, 30000);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case GROUP_INFO:
				if (info.requestResult().equals("0")) {
					if (info.getItem() == null
							|| info.getItem().getActiveGroupList() == null
							|| info.getItem().getActiveGroupList().size() == 0) {
						// An empty page stops paging; the empty view is shown only if no earlier
						// page added rows.
						groupLV.onMoreComplete(false);

						if(dataList.size() == 0){
							noGroupRL.setVisibility(View.VISIBLE);
							groupLV.setVisibility(View.GONE);
						}
					} else {
						noGroupRL.setVisibility(View.GONE);
						groupLV.setVisibility(View.VISIBLE);
						List<GatherItem> data = info.getItem()
								.getActiveGroupList();
						dataList.addAll(data);
						adapter.setItems(dataList);
						adapter.notifyDataSetChanged();

						// Page size 10 matches rowsPerPage: exactly 10 items leaves loading more
						// enabled, while fewer, such as 4, marks the last page.
						if(data.size() < 10){
							groupLV.onMoreComplete(false);
						}else{
							groupLV.onMoreComplete(true);
						}
					}
				} else {
					groupLV.onMoreComplete(false);
					
					// Any result other than "0" stops paging and shows the server message, or the
					// timeout text if the message is empty.
					CustomToast.showToast(mContext,
							TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
									: info.message);
				}
				break;

			default:
				break;
			}
		}
	};

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// trim lets a padded value such as " 2" still match.
		if (sex != null && sex.trim().equals("2"))
			titleBar.title.setText("她的联谊");
		else
			titleBar.title.setText("他的联谊");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// 20 dip is converted to pixels and rounded, giving equal left and right margins around
		// the back arrow.
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0,
				Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);

		// 无数据时的视图控制
		noGroupRL = (RelativeLayout) findViewById(R.id.group_rl_nothing);

		groupLV = (PullToRefreshListView) findViewById(R.id.group_lv_content);
		adapter = new ItemAdapter(this);
		groupLV.setAdapter(adapter);
		groupLV.setShowFootView(true);
		groupLV.setShowHeaderView(false);
		groupLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				pageNum++;
				sendRequest();
			}
		});
		groupLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Logs.i("BaseActy", "setOnItemClickListener position:"
						+ position);
				Intent intent = new Intent(LotluckUserGroupActy.this,
						PreviewGroupActy.class);
				// position - 1 maps the clicked row to dataList, so the first data row is expected
				// at position 1.
				GatherItem item = dataList.get(position - 1);
				// Copies the active id into the id field of the item held in dataList before the
				// item is passed to the next screen.
				item.setId(item.getActiveId());
				intent.putExtra("isGroupReprot", false);
				intent.putExtra("gatherItem", item);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		default:
			break;
		}
	}

}
