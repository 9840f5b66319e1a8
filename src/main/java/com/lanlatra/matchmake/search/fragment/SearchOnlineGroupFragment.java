/*
 * Runs a keyword search for online groups and shows the results as a paged list with
 * pull-to-refresh and load-more. A search, a refresh or a load-more sets the page on the shared
 * SearchInfo and sends it through HttpApi. The reply comes back to mHandler as HANDLE_REFRESH_OK.
 * handleMessaged then replaces the list on page 1, appends on later pages, and rolls the page
 * number back when the request fails. pageNum is shared by the listeners and the handler.
 */
package com.lanlatra.matchmake.search.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.search.ISearchAble;
import com.lanlatra.matchmake.tab.gathering.PreviewGroupActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

public class SearchOnlineGroupFragment extends FragmentSupport implements AdapterView.OnItemClickListener, ISearchAble {

	private static final String TAG = SearchOnlineGroupFragment.class.getSimpleName();

	private static final boolean DEBUG = true;

	private HttpApi mHttpApi;
	private PullToRefreshListView mListView;
	private ItemAdapter itemAdapter;
	private SearchInfo mSearchInfo;

	/**
	 * One-based page counter. It is incremented before a load-more and decremented again if that
	 * request fails.
	 */
	private int pageNum = 1;
	/**
	 * Used both as the rows requested per page and as the threshold for whether more pages may
	 * exist.
	 */
	private static int PER_PAGE_SIZE = 10;

	private View mSearchNoDataView;
	private static final int HANDLE_REFRESH_OK = 0x121;
	private static final int SIGN_GROUP_OK = 0x124;
	private String mSearchKey = "";

	/**
	 * Once set, mHandler drops replies, so a response that arrives after onDestroy does not touch
	 * the views.
	 */
	protected boolean isDestroy = false;

	protected Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!isDestroy) {
				handleMessaged(msg);
			}
			super.handleMessage(msg);
		}
	};

	protected void handleMessaged(Message msg) {
		switch (msg.what) {
		case HANDLE_REFRESH_OK:
			// A result of "0" counts as success; any other value is treated as a failed page.
			if ("0".equals(mSearchInfo.requestResult())) {
				List<GatherItem> items = mSearchInfo.getResponseInfo().getLoveActiveList();
				if (items.size() > 0) {
					// Page 1 replaces the adapter contents; later pages append to them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					// Each item is stamped with the keyword it was found with.
					for (GatherItem gatherItem : items) {
						gatherItem.setSearchKey(mSearchKey);
					}
					itemAdapter.addItems((List) items);
					// A full page keeps load-more enabled. For example, 10 items leaves it on,
					// while 7 items turns it off.
					mListView.onMoreComplete((items.size() < PER_PAGE_SIZE) ? false : true);
					itemAdapter.notifyDataSetChanged();
					mListView.setVisibility(View.VISIBLE);
					mSearchNoDataView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {
					}
					// An empty first page swaps the list for the no-data view. An empty later page
					// only stops load-more and keeps the rows already shown.
					if (pageNum == 1) {
						mListView.setVisibility(View.GONE);
						mSearchNoDataView.setVisibility(View.VISIBLE);
					}
					mListView.onMoreComplete(false);
				}
			} else {
				mListView.onMoreComplete(false);
				// Undoes the increment made in onMore, so the next load-more asks for the same
				// page again.
				--pageNum;
			}
			// Ends the refresh indicator whatever the outcome.
			mListView.onRefreshComplete();
			break;
		}
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_online_group, container, false);
		mSearchNoDataView = mRootView.findViewById(R.id.fm_include_space);

		TextView textView = (TextView) mSearchNoDataView.findViewById(R.id.isv_tv_text);
		final String onPromptKeyString = getResources().getString(R.string.online_group);
		final String nodadaPrompt = String.format(getResources().getString(R.string.search_no_result_about), onPromptKeyString);
		textView.setText(nodadaPrompt);

		TextView searchTV = (TextView) mSearchNoDataView.findViewById(R.id.isv_tv_create);
		searchTV.setVisibility(View.VISIBLE);
		String onPromptKeyString3 = "联谊名称关键词";
		String text = String.format(getResources().getString(R.string.please_enter_what_to_search), onPromptKeyString3);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// Colors onPromptKeyString3.length() characters red, starting at offset 3 of the formatted
		// text.
		style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + onPromptKeyString3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		searchTV.setText(style);

		// The list and the no-data view both stay hidden until the first reply decides which one
		// to show.
		mSearchNoDataView.setVisibility(View.GONE);

		mListView = (PullToRefreshListView) mRootView.findViewById(R.id.fm_lv_listView);
		itemAdapter = new ItemAdapter(getActivity());
		mListView.setAdapter(itemAdapter);
		mListView.setShowFootView(true);
		mListView.setOnItemClickListener(this);
		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Without network, the refresh only stops its indicator and leaves the list and
				// page number unchanged.
				if (Util.hasNet(getActivity(), false)) {
					pageNum = 1;
					getMyCreate(pageNum);
				} else {
					mListView.onRefreshComplete();
				}
			}
		});
		mListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				if (Util.hasNet(getActivity(), false)) {
					pageNum++;
					getMyCreate(pageNum);
				} else {
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		mListView.setVisibility(View.GONE);
		return mRootView;

	}

	@Override
	protected void initVar() {
		mHttpApi = HttpApi.getInstance();
		mSearchInfo = new SearchInfo();
		// Search type "3" and the page size are fixed here; only the keyword and page number
		// change later.
		mSearchInfo.setActiveType(null);
		mSearchInfo.setKeyword(mSearchKey);
		mSearchInfo.setMemberId(BaseInfo.mPersonalInfo.getId());
		mSearchInfo.setPageNum(1);
		mSearchInfo.setRowsPerPage(PER_PAGE_SIZE);
		mSearchInfo.setSearchType("3");
		mSearchInfo.setUserToken(BaseInfo.mUserToken);
	}

	@Override
	protected void bindView() {
	}

	@Override
	public void onDestroy() {
		isDestroy = true;
		super.onDestroy();
	}

	/**
	 * Sends the request asynchronously; the result arrives on mHandler, not as a return value.
	 */
	private void getMyCreate(int pageNum) {
		mSearchInfo.setPageNum(pageNum);
		HttpApi.getInstance().doActionWithMsg(mSearchInfo, mHandler, HANDLE_REFRESH_OK);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), PreviewGroupActy.class);
		// Adapter index is the click position minus one, so position 1 opens adapter item 0.
		intent.putExtra("gatherItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isGroupReprot", false);
		// The activity is started through the host activity, so the result returns there with
		// request code SIGN_GROUP_OK.
		getActivity().startActivityForResult(intent, SIGN_GROUP_OK);
	}

	@Override
	public void search(String key) {
		Logs.d(TAG, "--- search " + key);
		// Ignores null, blank or unchanged keys. Repeating the current search therefore sends
		// nothing.
		if (key == null || TextUtils.isEmpty(key.trim()) || key.equals(mSearchKey)) {
			return;
		}
		// The key is stored only when the network check passes, so the same key can be searched
		// again later.
		if (Util.hasNet(mActivity, true)) {
			mSearchKey = key;
			mSearchInfo.setKeyword(mSearchKey);
			pageNum = 1;
			getMyCreate(pageNum);
		}
	}
}
