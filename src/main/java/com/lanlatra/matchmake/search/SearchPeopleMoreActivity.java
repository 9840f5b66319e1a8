/*
 * Shows a paged, pull-to-refresh list of people matching a keyword and search type passed in the
 * intent. onCreate runs initView, which wires the list and its refresh and load-more listeners,
 * then initVar, which builds mSearchInfo for page 1 with PER_PAGE_SIZE rows, then bindView, which
 * sends the first request and sets the title. HttpApi reports each reply to mHandler as
 * HANDLE_REFRESH_OK or HANDLE_LOAD_MORE_OK, and the handler reads the reply from mSearchInfo to
 * replace or extend mProfileList. Tapping a person other than the current user opens their detail
 * screen.
 */
package com.lanlatra.matchmake.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchMoreMember;
import com.lanlatra.matchmake.info.search.SearchSimpleProfile;
import com.lanlatra.matchmake.search.adapter.SearchPeopleAdapter;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchPeopleMoreActivity extends Activity implements
		View.OnClickListener {

	private static final boolean DEBUG = true;

	private static final String TAG = SearchPeopleMoreActivity.class
			.getSimpleName();

	/**
	 * Intent extras for the keyword and the search type; types "1" and "2" pick the title text in
	 * bindView.
	 */
	public static final String INTENT_DATA_KEYWORD = "intent_data_keyword";
	public static final String INTENT_DATA_TYPE = "intent_data_type";

	/**
	 * Message codes HttpApi posts to mHandler: one for a first-page reply, one for a next-page
	 * reply.
	 */
	private static final int HANDLE_REFRESH_OK = 11;
	private static final int HANDLE_LOAD_MORE_OK = 12;

	private String mSearchKey;
	private String type;

	private TextView mTitleTextView;

	private SearchMoreMember mSearchInfo;
	private SearchMoreMember.RequestInfo requestInfo;

	/**
	 * Rows requested per page; a reply with fewer rows means there are no more pages.
	 */
	private int PER_PAGE_SIZE = 10;

	private List<SearchSimpleProfile> mProfileList = new ArrayList<SearchSimpleProfile>();
	private PullToRefreshListView mPullToRefreshListView;
	private View mSearchNoDataView;
	private SearchPeopleAdapter mPeopleAdapter;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case HANDLE_REFRESH_OK:
				// 刷新
				if (mPullToRefreshListView.getVisibility() != View.VISIBLE) {
					mPullToRefreshListView.setVisibility(View.VISIBLE);
				}
				mPullToRefreshListView.onRefreshComplete();
				// "0" is treated as success; any other result shows the no-data view.
				if ("0".equals(mSearchInfo.requestResult())) {
					// A refresh replaces the list with the first page. With a page size of 10: 0
					// rows shows the no-data view, 7 rows turns load-more off, 10 rows leaves it
					// on.
					mProfileList = mSearchInfo.getResponseInfo()
							.getListArr();
					mPeopleAdapter.setData(mProfileList);
					mPeopleAdapter.notifyDataSetChanged();

					if (mSearchInfo.getResponseInfo()
							.getListArr().size() == 0) {
						mSearchNoDataView.setVisibility(View.VISIBLE);
					} else if (mSearchInfo.getResponseInfo()
							.getListArr().size() < PER_PAGE_SIZE) {
						mPullToRefreshListView.onMoreComplete(false);
						mSearchNoDataView.setVisibility(View.GONE);
					} else {
						mPullToRefreshListView.onMoreComplete(true);
						mSearchNoDataView.setVisibility(View.GONE);
					}

				} else {
					mSearchNoDataView.setVisibility(View.VISIBLE);
				}
				break;
			case HANDLE_LOAD_MORE_OK:
				// 加载更多
				if ("0".equals(mSearchInfo.requestResult())) {
					List<SearchSimpleProfile> profileslist = mSearchInfo
							.getResponseInfo().getListArr();
					// Appends the next page to the list given to the adapter on refresh; a full
					// page of 10 keeps load-more on, 4 rows turns it off.
					mProfileList.addAll(profileslist);
					mPeopleAdapter.notifyDataSetChanged();
					// 本页不满一页时不再加载更多
					mPullToRefreshListView.onMoreComplete(profileslist.size() >= PER_PAGE_SIZE);
				} else {
					CustomToast.showToast(SearchPeopleMoreActivity.this,
							"加载失败");
					// After a failed page, load-more stays on so the user can try again.
					mPullToRefreshListView.onMoreComplete(true);
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_people_more);

		// initView comes first because bindView uses the title and list views; initVar must
		// precede bindView because the first request sends mSearchInfo.
		initView();
		initVar();
		bindView();
	}

	private void initView() {
		mSearchNoDataView = findViewById(R.id.include_space);
		TextView textView = (TextView) findViewById(R.id.isv_tv_text);
		textView.setText("没有搜到相关的人");
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView_people);
		mPullToRefreshListView.setShowFootView(true);
		mPullToRefreshListView.setShowHeaderView(true);
		mPeopleAdapter = new SearchPeopleAdapter(this);
		mPullToRefreshListView.setAdapter(mPeopleAdapter);

		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// 下拉刷新
						if (DEBUG)
							Log.v(TAG, "--- onRefresh");
						if (!Util.hasNet(SearchPeopleMoreActivity.this,
								false)) {
							return;
						}

						if (DEBUG)
							Log.v(TAG, "--- onMore");

						if (!Util
								.hasNet(SearchPeopleMoreActivity.this, true)) {
							return;
						}
						// A pull-down always restarts at page 1; the handler then replaces the
						// list.
						requestInfo.setPageNum(1);
						mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo,
								mHandler, HANDLE_REFRESH_OK, 30000);

					}
				});

		mPullToRefreshListView
				.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

					@Override
					public void onMore() {
						if (DEBUG)
							Log.v(TAG, "--- onMore");

						if (!Util
								.hasNet(SearchPeopleMoreActivity.this, true)) {
							return;
						}

						// Next page from the rows already loaded: 20 rows gives page 3, and a
						// partial 25 rows also gives page 3 by integer division.
						requestInfo.setPageNum(mProfileList.size()
								/ PER_PAGE_SIZE + 1);
						mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo,
								mHandler, HANDLE_LOAD_MORE_OK, 30000);

					}
				});

		findViewById(R.id.img_back).setOnClickListener(this);
		mTitleTextView = (TextView) findViewById(R.id.tlt_title);
	}

	private HttpApi mHttpApi;

	private void initVar() {
		mHttpApi = HttpApi.getInstance();

		mSearchInfo = new SearchMoreMember();
		requestInfo = new SearchMoreMember.RequestInfo();
		requestInfo.setPageNum(1);//默认从第一页开始
		requestInfo.setRowsPerPage(PER_PAGE_SIZE);
		// The request carries the keyword, the type and the logged-in user's token alongside the
		// paging values.
		requestInfo.setUserToken(BaseInfo.mUserToken);

		Intent inIntent = getIntent();
		mSearchKey = inIntent.getStringExtra(INTENT_DATA_KEYWORD);
		type = inIntent.getStringExtra(INTENT_DATA_TYPE);
		requestInfo.setKeyword(mSearchKey);
		requestInfo.setSearchType(type);
		mSearchInfo.setRequestInfo(requestInfo);
	}

	private void bindView() {
		// The first request goes out only with a network; otherwise the list stays empty until a
		// pull-down.
		if (Util.hasNet(this, true)) {
			mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo, mHandler,
					HANDLE_REFRESH_OK, 30000);
		}

		// Type "2" titles the page as people coming from the keyword, type "1" as people all named
		// the keyword; other types leave the title unchanged.
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("2")) {
				String text = String.format("他们来自\"%s\"", mSearchKey);
				mTitleTextView.setText(text);
			} else if (type.equals("1")) {
				String text = String.format("他们都叫\"%s\"", mSearchKey);
				mTitleTextView.setText(text);
			}
		}

		mPullToRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Negative ids mark the list's header and footer rows, which have no
						// profile; otherwise the id indexes mProfileList.
						if (id < 0) {
							return;
						}

						// Tapping the current user's own entry only shows a toast.
						if (BaseInfo.mPersonalInfo.getId().equals(
								mProfileList.get((int) (id)).getMemberId())) {
							Toast.makeText(SearchPeopleMoreActivity.this,
									"这是你自己哦!", Toast.LENGTH_SHORT).show();
							return;
						}

						// Opens the member's detail screen with their id and the isFocous extra
						// set to the string "false".
						Intent intent = new Intent(
								SearchPeopleMoreActivity.this,
								LotLuckWantedDetailActy.class);
						intent.putExtra("id",
								mProfileList.get((int) (id)).getMemberId());
						intent.putExtra("isFocous", "false");
						startActivity(intent);

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}
}
