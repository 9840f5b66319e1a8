/*
 * Shows one member's timeline posts, loaded from the server ten at a time, and lets the viewer
 * like a post or open it in the comment screen. onCreate reads the member id and sex from the
 * intent, builds the views, then sendRequest posts a UserUpdateInfo through HttpApi. Replies
 * arrive on mHandler, which appends rows to dataList, moves the itemId cursor forward and switches
 * between the list and the empty view. Like replies raise the row's praise count and write the row
 * to the cache_timeline table. The shared field pos remembers the last tapped row, so the like
 * reply and onActivityResult update that row.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.annomation.utils.SqlBuilder;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.userinfo.UserUpdateInfo;
import com.lanlatra.matchmake.info.whathappen.ZanInfo;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.UserUpdateItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.whathappen.CirclesCommentActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 抽到签<br/>
 * 用户动态
 */
public class LotLuckUserUpdateActy extends BaseActy{
	private UserUpdateInfo info;
	private PullToRefreshListView updateLV;
	private List<MemberTimeItem> dataList = new ArrayList<MemberTimeItem>();
	/**
	 * Paging cursor: it starts at "0", and after each non-empty page it becomes the id of the last
	 * row in dataList, so the next request continues from there.
	 */
	private String itemId = "0";
	private ItemAdapter adapter;
	private RelativeLayout nothingRL;
	private HttpApi httpApi;
	private String memberId = null;
	private String sex = "";
	/**
	 * Message code for page replies; GET_ZAN_OK uses a different value so both replies can share
	 * mHandler.
	 */
	public static final int UPDATE_INFO = 1; 
	private UserUpdateItem item;

	private ZanInfo zanInfo = new ZanInfo();
	protected final int GET_ZAN_OK = 1929;
	/**
	 * Index into dataList of the row last liked or opened. It is read only when the reply or
	 * result arrives, so a second tap before then changes which row gets updated.
	 */
	private int pos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_user_update);

		if(getIntent()!=null){
			memberId = getIntent().getStringExtra("id");
			sex = getIntent().getStringExtra("sex");
		}
		initView();
		info = new UserUpdateInfo();
		// "0" marks the first load; the load-more listener switches it to "1" before later
		// requests.
		info.flag = "0";

		// Without a member id no request is sent, and only the empty view is shown.
		if (TextUtils.isEmpty(memberId)) {
			CustomToast.showToast(mContext, "未获取合法的memberID");
			nothingRL.setVisibility(View.VISIBLE);
			updateLV.setVisibility(View.GONE);
		}else{
			sendRequest();
		}
	}

	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		// The page size of 10 must match the `data.size()<10` check in mHandler, or paging will
		// stop early or ask for pages that don't exist.
		info.rowsPerPage = 10+"";
		info.itemId = itemId;
		info.memberId = memberId;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler,UPDATE_INFO,30 * 1000);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// Only "2" selects the "her" title; null, empty or any other value selects "his". This
		// works because onCreate reads sex before it calls initView.
		if (sex != null && sex.trim().equals("2")) {
			titleBar.title.setText("她的动态");
		}else{
			titleBar.title.setText("他的动态");
		}

		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		nothingRL= (RelativeLayout) findViewById(R.id.update_rl_nothing);
		updateLV = (PullToRefreshListView) findViewById(R.id.update_lv_content);
		adapter = new ItemAdapter(this);
		updateLV.setAdapter(adapter);
		updateLV.setShowFootView(true);
		updateLV.setShowHeaderView(false);
		//加载更多
		updateLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				info.flag = "1";
				sendRequest();
			}
		});
		updateLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The list position is shifted down by one before dataList is indexed; taps beyond
				// the last data row fail the size check and are ignored.
				if(arg2-1<dataList.size()){
				// 空
				if(TextUtils.isEmpty(dataList.get(arg2-1).getData())){
						Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
						commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(arg2-1));
						commentIntent.putExtra("timeLineId", dataList.get(arg2-1).getId());
						startActivityForResult(commentIntent, 1);
						pos = arg2-1;
				}else{
					try {
						JSONObject json = new JSONObject(dataList.get(arg2-1).getData());
						String type = json.getString("type");
						if("1".equals(type)){
							Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
							commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(arg2-1));
							startActivityForResult(commentIntent, 1);
							pos = arg2-1;
						}
					} catch (Exception e) {
						Logs.e("BaseActy", "onViewClick方法中-------->：e为："  + e);
					}
				}
				}
			}
		});

		adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
			@Override
			public void onViewClick(View view, int position) {
				// The like and root-click checks are separate ifs, so each view id is handled on
				// its own.
				if (view.getId()==R.id.update_ll_zan) {
					pos = position;
					ProgressDialogUtil.startProgressBar(mContext,"加载中...");
					zanInfo.setTimelineId(dataList.get(position).getId());
					HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK);

				}
				
				if (view.getId() == R.id.update_root) {

					// 空
					if(TextUtils.isEmpty(dataList.get(position).getData())){
						Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
						commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
						commentIntent.putExtra("timeLineId", dataList.get(position).getId());
						startActivityForResult(commentIntent, 1);
						pos = position;
					}else{
						try {
							JSONObject json = new JSONObject(dataList.get(position).getData());
							String type = json.getString("type");
							if("1".equals(type)){
								Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
								commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
								startActivityForResult(commentIntent, 1);
								pos = position;
							}
						} catch (Exception e) {
							Logs.e("BaseActy", "onViewClick方法中-------->：e为："  + e);
						}
					}
				}
			}
		});
	}

	@Override  
	public void onClick(View v) {
		switch (v.getId()) {  
		case R.id.tb_rl_back:
			// Both the title back button and the back key report RESULT_OK to the caller.
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The progress dialog is closed for every message, whichever request started it.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case GET_ZAN_OK:
				if ("0".equals(zanInfo.requestResult())) {
					CustomToast.showToast(mContext, TextUtils.isEmpty(zanInfo.getMessage())?"点赞成功":zanInfo.getMessage());
					// The shown count is the server's praise number plus one; for example, a
					// returned 4 displays as 5.
					dataList.get(pos).setPraiseNumber(zanInfo.getPraiseNumber()+1);
					adapter.notifyDataSetChanged();
					Gson gson = new Gson();
					String json = gson.toJson(dataList.get(pos));
					Map<String, Object> maps = new HashMap<String, Object>();
					maps.put("id", dataList.get(pos).getId());
					maps.put("data", json);
					// The updated row is serialized with Gson and saved in cache_timeline under
					// its id, so the cached copy matches the new praise count.
					BaseInfo.dbManager.doSQL(SqlBuilder.getInsertSql("cache_timeline", maps, null, true, true, "id"));
				}else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(zanInfo.getMessage())?"点赞失败":zanInfo.getMessage());
				}
				break;
			case UPDATE_INFO:
				
				
				if (info.requestResult().equals("0")) {
					// A missing or empty page ends load-more, and the empty view appears only if
					// no rows were loaded earlier.
					if(info.getItem()==null||info.getItem().getItem()==null||info.getItem().getItem().size()==0){
						updateLV.onMoreComplete(false);
						if (dataList.size()==0) {
							nothingRL.setVisibility(View.VISIBLE);
							updateLV.setVisibility(View.GONE);
						}
					}else {
					nothingRL.setVisibility(View.GONE);
					updateLV.setVisibility(View.VISIBLE);
					List<MemberTimeItem> data = info.getItem().getItem();
					dataList.addAll(data);
					// The layout is reassigned to every row in dataList, earlier pages included,
					// each time a page arrives.
					for (MemberTimeItem item : dataList) {
						item.setLayout(R.layout.item_lotluck_update);
					}
					adapter.setItems(dataList);
					adapter.notifyDataSetChanged();
					// Example: if a page ends with a row whose id is "57", the next load-more
					// request sends itemId "57".
					itemId =  dataList.get(dataList.size()-1).getId();
					
					// 不足一页时没有更多数据
					if (data.size()<10) {
						// A page of 7 rows disables load-more, while a full page of 10 keeps it
						// enabled, even if the next page turns out empty.
						updateLV.onMoreComplete(false);
					}else {
						updateLV.onMoreComplete(true);
					}
					}
				}else {
					// On a failed request, load-more stays enabled so the user can retry, and the
					// server message or a timeout text is shown.
					updateLV.onMoreComplete(true);
					CustomToast.showToast(mContext,TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
				}
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 更新了评论数，更新本界面的显示
		if (resultCode == CirclesCommentActy.UPDATE_COMMENT_COUNT) {
			// Runs when the comment screen reports a changed comment count; the count is written
			// to the row at pos and defaults to 0 if the extra is missing.
			Bundle extras = intent.getExtras();
			if (extras != null) {
				int commentCount = intent.getIntExtra("commentCount", 0);
				// The adapter holds dataList through setItems, so pos indexes the same row here.
				MemberTimeItem updateMemberTimeItem = (MemberTimeItem) adapter.getItem(pos);
				updateMemberTimeItem.setCommentCount(commentCount);
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen with RESULT_OK; false is returned for every key, the
		// back key included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return false;
	};
}
