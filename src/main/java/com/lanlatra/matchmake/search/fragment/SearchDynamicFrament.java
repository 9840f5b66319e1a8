/*
 * Searches dynamic posts by keyword and shows the hits in a pull-to-refresh list whose rows open a
 * comment screen. search(), pull-to-refresh and load-more all send the single SearchInfo built in
 * initVar with a 30 * 1000 timeout value, each with a different page. Replies come back to
 * mHandler under two codes: HANDLE_REFRESH_OK replaces the shared result list, and
 * HANDLE_LOAD_MORE_OK appends to it. The load-more page number is derived from the size of that
 * list, so the list must hold every row loaded so far.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchDynamicSimpleInfo;
import com.lanlatra.matchmake.info.search.SearchInfo;
import com.lanlatra.matchmake.search.ISearchAble;
import com.lanlatra.matchmake.search.adapter.SearchDynamicAdapter;
import com.lanlatra.matchmake.tab.whathappen.CirclesCommentActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchDynamicFrament extends FragmentSupport implements AdapterView.OnItemClickListener, ISearchAble
{

	private static final String TAG = SearchDynamicFrament.class.getSimpleName();

	private static final boolean DEBUG = true;

	private static final int HANDLE_REFRESH_OK = 11;
	private static final int HANDLE_LOAD_MORE_OK = 12;

	private PullToRefreshListView mDynamicListView;
	private SearchDynamicAdapter mDynamicAdapter;

	/**
	 * Starts as null, so initVar sends a null keyword until search() stores one.
	 */
	private String mSearchKey;

	private View mSearchNoDataView;

	private int PER_PAGE_SIZE = 15;

	private HttpApi mHttpApi;
	private SearchInfo mSearchInfo;

	/**
	 * Holds the rows shown by the adapter. It is replaced by the response list on refresh, and
	 * onMore uses its size to compute the next page.
	 */
	private List<SearchDynamicSimpleInfo> mDynamicSimpleInfoList = new ArrayList<SearchDynamicSimpleInfo>();

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (DEBUG)
			Logs.v(TAG, "--- initView");
		mRootView = inflater.inflate(R.layout.frag_seach_dynamic, container, false);

		mSearchNoDataView = mRootView.findViewById(R.id.fsd_include_space);
		TextView searchTV = ((TextView) mSearchNoDataView.findViewById(R.id.isv_tv_text));
		searchTV.setText("没有搜到相关的动态");

		searchTV = ((TextView) mSearchNoDataView.findViewById(R.id.isv_tv_create));
		searchTV.setVisibility(View.VISIBLE);

		String text = "请输入动态关键词重新搜索";
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.RED), 3, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		searchTV.setText(style);

		mDynamicListView = (PullToRefreshListView) mRootView.findViewById(R.id.fsd_listview);
		mDynamicListView.setShowFootView(true);
		mDynamicListView.setShowHeaderView(true);
		// The list stays hidden until the first refresh reply arrives, whatever its result.
		mDynamicListView.setVisibility(View.GONE);
		mDynamicAdapter = new SearchDynamicAdapter(getActivity());
		mDynamicListView.setAdapter(mDynamicAdapter);
		mDynamicListView.setOnItemClickListener(this);
		mDynamicListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				Log.v(TAG, "--- onRefresh");
				if (Util.hasNet(mActivity, false) && Util.hasNet(mActivity, true))
				{
					// Refresh always asks for page 1, and the reply replaces the whole list.
					mSearchInfo.setPageNum(1);
					mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo, mHandler, HANDLE_REFRESH_OK, 30 * 1000);

				} else
				{
					mDynamicListView.onRefreshComplete();
				}
			}
		});

		mDynamicListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener()
		{

			@Override
			public void onMore()
			{
				Log.v(TAG, "--- onMore");
				if (Util.hasNet(mActivity, true))
				{
					// The next page is derived from the rows already held. For example, 30 rows
					// gives page 30/15+1 = 3, and 20 rows after a short page gives page 2.
					mSearchInfo.setPageNum(mDynamicSimpleInfoList.size() / PER_PAGE_SIZE + 1);
					mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo, mHandler, HANDLE_LOAD_MORE_OK, 30 * 1000);
				}
			}
		});

		return mRootView;
	}

	@Override
	protected void initVar()
	{
		mHttpApi = HttpApi.getInstance();
		mSearchInfo = new SearchInfo();
		mSearchInfo.setActiveType(null);
		mSearchInfo.setKeyword(mSearchKey);
		mSearchInfo.setMemberId(BaseInfo.mPersonalInfo.getId());
		mSearchInfo.setPageNum(1);
		mSearchInfo.setRowsPerPage(PER_PAGE_SIZE);
		mSearchInfo.setSearchType("1");

		mSearchInfo.setUserToken(BaseInfo.mUserToken);
	}

	@Override
	protected void bindView()
	{
		// Replaces the listener set in initView. The row id is used as the index into
		// mDynamicSimpleInfoList to read the timeline and member ids sent to the comment screen.
		mDynamicListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent commentIntent = new Intent(mActivity, CirclesCommentActy.class);
				commentIntent.putExtra("timeLineId", mDynamicSimpleInfoList.get((int) id).getTimelineId()); // 动态ID
				commentIntent.putExtra("member_id", mDynamicSimpleInfoList.get((int) id).getMemberId());
				mActivity.startActivityForResult(commentIntent, 1);

			}
		});

	}

	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case HANDLE_REFRESH_OK:

				if (mDynamicListView.getVisibility() != View.VISIBLE)
					mDynamicListView.setVisibility(View.VISIBLE);
				// The refresh spinner is stopped before the result is checked, so it also ends on
				// failure. A failed reply just shows the no-data view.
				mDynamicListView.onRefreshComplete();

				if ("0".equals(mSearchInfo.requestResult()))
				{
					// The response's list object becomes the shared list and is handed to the
					// adapter. Later load-more replies append to this object.
					mDynamicSimpleInfoList = mSearchInfo.getResponseInfo().getTimelineList();
					mDynamicAdapter.setData(mDynamicSimpleInfoList);
					mDynamicAdapter.notifyDataSetChanged();

					if (mSearchInfo.getResponseInfo().getTimelineList().size() == 0)
					{
						mSearchNoDataView.setVisibility(View.VISIBLE);
					} else
					{
						// A short first page turns load-more off, and a full one turns it on. For
						// example, 9 rows gives false and 15 rows gives true.
						if (mSearchInfo.getResponseInfo().getTimelineList().size() < PER_PAGE_SIZE)
						{
							mDynamicListView.onMoreComplete(false);
							mSearchNoDataView.setVisibility(View.GONE);
						} else
						{
							mDynamicListView.onMoreComplete(true);
							mSearchNoDataView.setVisibility(View.GONE);
						}
					}
				} else
				{
					mSearchNoDataView.setVisibility(View.VISIBLE);
				}

				break;

			case HANDLE_LOAD_MORE_OK:
				if ("0".equals(mSearchInfo.requestResult()))
				{
					List<SearchDynamicSimpleInfo> tmpList = mSearchInfo.getResponseInfo().getTimelineList();
					// New rows are appended to the list from the last refresh before the adapter
					// is notified. The list grows by the page size, which keeps the page
					// calculation in onMore consistent.
					mDynamicSimpleInfoList.addAll(tmpList);
					mDynamicAdapter.notifyDataSetChanged();

					// a full page means there may be more to load
					boolean hasMore = (tmpList.size() >= PER_PAGE_SIZE) ? true : false;
					mDynamicListView.onMoreComplete(hasMore);
				} else
				{
					CustomToast.showToast(mActivity, "加载失败");
					// On failure load-more stays enabled, so the user can scroll to retry the same
					// page.
					mDynamicListView.onMoreComplete(true);
				}

				break;

			default:
				break;
			}

			super.handleMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
	}

	@Override
	public void search(String key)
	{
		if (DEBUG)
			Logs.d(TAG, "--- search " + key);
		// Blank or null keys are ignored, and the current results stay on screen.
		if (key == null || TextUtils.isEmpty(key.trim()))
			return;
		if (key.equals(mSearchKey))
			return;

		// Returning here before mSearchKey is set means the same key can be retried once the
		// network is back.
		if (!Util.hasNet(mActivity, true))
			return;

		mSearchKey = key;
		// The key is given to the adapter as well as the request.
		mDynamicAdapter.setKey(mSearchKey);
		mSearchInfo.setKeyword(mSearchKey);
		mSearchInfo.setPageNum(1);
		mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo, mHandler, HANDLE_REFRESH_OK, 30 * 1000);
	}
}
