/*
 * Shows activity search results in a pull-to-refresh list, searched either by keyword through
 * search() or by one of six type tiles through onClick(). All requests reuse a single SearchInfo
 * built in initVar: callers set its keyword or type and page, and queryList sends it. The reply
 * comes back through mHandler with HANDLE_REFRESH_OK, whether it came from a refresh or from
 * loading more. handleMessaged uses the shared pageNum to decide whether to replace the list or
 * append to it, and whether to show the no-data view or the type grid.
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
import com.lanlatra.matchmake.item.ActiveItem;
import com.lanlatra.matchmake.search.ISearchAble;
import com.lanlatra.matchmake.tab.gathering.ActivieDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

public class ActivitySearchResultFragment extends FragmentSupport implements ISearchAble, AdapterView.OnItemClickListener, View.OnClickListener
{

	private static final String TAG = SearchDynamicFrament.class.getSimpleName();

	private View mActivityTypesView;

	private static final boolean DEBUG = true;
	private PullToRefreshListView mListView;
	private HttpApi mHttpApi;
	private SearchInfo mSearchInfo;
	private ItemAdapter itemAdapter;

	private View	mSearchNoDataView;

	private int pageNum = 1;

	private static final int PER_PAGE_SIZE = 15;

	private static final int HANDLE_REFRESH_OK = 289;

	private static final int SIGN_ACTIVE_OK = 291;

	protected boolean isDestroy = false;

	private String mSearchKey = "";

	/**
	 * Messages arriving after onDestroy has set isDestroy are dropped, so no views are touched
	 * once the fragment is gone.
	 */
	protected Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (!isDestroy)
			{
				handleMessaged(msg);
			}
			super.handleMessage(msg);
		}
	};

	protected void handleMessaged(Message msg)
	{
		switch (msg.what)
		{
		case HANDLE_REFRESH_OK:
			// A result of "0" counts as success. Any other value goes to the else branch at the
			// end.
			if ("0".equals(mSearchInfo.requestResult()))
			{

				List<ActiveItem> items = mSearchInfo.getResponseInfo().getOutlineActiveList();
				itemAdapter.notifyDataSetChanged();
				mListView.setVisibility(View.VISIBLE);
				if (items.size() > 0)
				{
					// Page 1 replaces the adapter contents, and later pages append. Because the
					// clear happens only when the page has items, an empty first page keeps the
					// old rows, but the list is hidden below.
					if (pageNum == 1)
					{
						itemAdapter.clear();
					}
					if (mActivityTypesView.getVisibility() == View.VISIBLE)
					{
						mActivityTypesView.setVisibility(View.GONE);

					}

					for (ActiveItem activeItem : items)
						activeItem.setSearchKey(mSearchKey);

					itemAdapter.addItems(items);
					// A full page enables loading more. For example, 15 items gives true and 7
					// items gives false.
					mListView.onMoreComplete(items.size() < PER_PAGE_SIZE ? false : true);
					itemAdapter.notifyDataSetChanged();
					mListView.setVisibility(View.VISIBLE);
					mSearchNoDataView.setVisibility(View.GONE);

				} else
				{
					String message = null;
					// A non-empty type means the tile search from onClick. Keyword searches set
					// the type to "" in search(), so they take the second branch.
					if (!TextUtils.isEmpty(mSearchInfo.getActiveType()))
					{
						if (pageNum == 1)
							message = "未搜到此类型活动";
						else
							message = "没有更多了";
					} else
					{
						if (pageNum == 1)
							message = "未搜到此城市活动";
						else
							message = "没有更多了";
					}

					// On an empty first page the list is hidden. Type searches only show a toast,
					// while keyword searches show the no-data view, which can be tapped to retry.
					if (pageNum == 1)
					{
						mListView.setVisibility(View.GONE);
						mListView.onMoreComplete(true);
						if (!TextUtils.isEmpty(mSearchInfo.getActiveType()))
						{
							CustomToast.showToast(mActivity, message);
						} else
						{
							mSearchNoDataView.setVisibility(View.VISIBLE);
						}
					} else
					{
						mListView.onMoreComplete(false);
					}
				}
			} else
			{
				mListView.onMoreComplete(false);
				// Rolls back the increment made in onMore, so the next scroll asks for the same
				// page again. For example, a failed page 3 leaves pageNum at 2, and the next
				// onMore requests 3 again.
				pageNum -= 1;
			}
			mListView.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	private void findViews(View view)
	{
		mSearchNoDataView = view.findViewById(R.id.fm_include_space);
		// The no-data view's text is built from string resources, and the second line gets a
		// colored span.
		TextView searchTV = ((TextView) mSearchNoDataView.findViewById(R.id.isv_tv_text));

		String actName = getResources().getString(R.string.activity);

		String nodadaPrompt = String.format(getResources().getString(R.string.search_no_result_about), actName);
		searchTV.setText(nodadaPrompt);

		searchTV = ((TextView) mSearchNoDataView.findViewById(R.id.isv_tv_create));
		searchTV.setVisibility(View.VISIBLE);

		String onPromptKeyString = "活动名称关键词";
		String text = String.format(getResources().getString(R.string.please_enter_what_to_search), onPromptKeyString);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// highlight the keyword hint, which starts after the 3-character prefix
		style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + onPromptKeyString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		searchTV.setText(style);

		mActivityTypesView = view.findViewById(R.id.include_activity_types);

		mListView = (PullToRefreshListView) view.findViewById(R.id.fm_lv_acty);
		mListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(getActivity());
		mListView.setAdapter(itemAdapter);
		mListView.setOnItemClickListener(this);

		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{

				if (Util.hasNet(getActivity(), false))
				{
					// Refresh always restarts from page 1, and handleMessaged then clears the
					// adapter.
					pageNum = 1;
					queryList(pageNum);
				} else
				{
					mListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});

		mListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener()
		{
			@Override
			public void onMore()
			{
				if (Util.hasNet(getActivity(), false))
				{

					// pageNum is incremented before the request, and a failed reply decrements it
					// again.
					pageNum += 1;
					queryList(pageNum);
				} else
				{
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});

		mSearchNoDataView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if (Util.hasNet(getActivity(), false))
				{
					pageNum = 1;
					queryList(pageNum);
				} else
				{
					mListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});

		view.findViewById(R.id.tlt_juhuiwanle).setOnClickListener(this);
		view.findViewById(R.id.tlt_tiyuhuodong).setOnClickListener(this);
		view.findViewById(R.id.tlt_yinyuexianchang).setOnClickListener(this);
		view.findViewById(R.id.tlt_jiangzuodianyin).setOnClickListener(this);
		view.findViewById(R.id.tlt_xijuyanchu).setOnClickListener(this);
		view.findViewById(R.id.tlt_qitaleixing).setOnClickListener(this);

	}

	/**
	 * Stores the page on the shared mSearchInfo before sending it, so the keyword or type already
	 * set on it by the caller goes out with this page.
	 */
	private void queryList(int pageNum)
	{
		mSearchInfo.setPageNum(pageNum);
		HttpApi.getInstance().doActionWithMsg(mSearchInfo, mHandler, HANDLE_REFRESH_OK);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		Intent intent = new Intent(getActivity(), ActivieDetailActy.class);

		// The list position is shifted down by one before indexing the adapter, so list row 1
		// opens adapter item 0.
		intent.putExtra("activeItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isReprot", false);

		getActivity().startActivityForResult(intent, SIGN_ACTIVE_OK);

	}

	@Override
	public void search(String key)
	{
		if (DEBUG)
			Logs.d(TAG, "--- search " + key);
		// A blank or null key resets to the type grid and clears mSearchKey, so typing the
		// previous key again triggers a new request.
		if (key == null || TextUtils.isEmpty(key.trim()))
		{
			mSearchKey = "";

			if (!TextUtils.isEmpty(mSearchInfo.getActiveType()))
				itemAdapter.clear();
			mListView.setVisibility(View.GONE);
			mSearchNoDataView.setVisibility(View.GONE);
			mActivityTypesView.setVisibility(View.VISIBLE);
			return;
		}

		// The grid is hidden before the duplicate check, so re-entering the current key hides the
		// grid without querying.
		if (mActivityTypesView.getVisibility() == View.VISIBLE)
		{
			mActivityTypesView.setVisibility(View.GONE);
		}

		if (key.equals(mSearchKey))
			return;

		// The key is stored only when a request is sent. Without a network the old key stays, and
		// the same text can be searched again later.
		if (Util.hasNet(mActivity, true))
		{
			mSearchKey = key;
			// Clears any type filter left by onClick, because the request object is shared between
			// the two kinds of search.
			mSearchInfo.setActiveType("");
			mSearchInfo.setKeyword(mSearchKey);
			pageNum = 1;
			queryList(pageNum);
		}

	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mRootView = inflater.inflate(R.layout.frag_myactive, container, false);
		findViews(mRootView);
		return mRootView;
	}

	@Override
	protected void initVar()
	{
		// Builds the one request object that every later query mutates. The member id and token
		// are read from BaseInfo here, so they must be set before this runs.
		mHttpApi = HttpApi.getInstance();
		mSearchInfo = new SearchInfo();
		mSearchInfo.setActiveType(null);
		mSearchInfo.setKeyword(mSearchKey);
		mSearchInfo.setMemberId(BaseInfo.mPersonalInfo.getId());
		mSearchInfo.setPageNum(1);
		mSearchInfo.setRowsPerPage(PER_PAGE_SIZE);
		mSearchInfo.setSearchType("4");

		mSearchInfo.setUserToken(BaseInfo.mUserToken);
	}

	@Override
	protected void bindView()
	{
	}

	@Override
	public void onDestroy()
	{
		isDestroy = true;
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		// Each tile sets its own type code. An unknown id leaves the previous type in place but
		// still re-queries.
		switch (v.getId())
		{
		case R.id.tlt_juhuiwanle:
			mSearchInfo.setActiveType("1");
			break;
		case R.id.tlt_tiyuhuodong:
			mSearchInfo.setActiveType("2");
			break;
		case R.id.tlt_yinyuexianchang:
			mSearchInfo.setActiveType("3");
			break;
		case R.id.tlt_jiangzuodianyin:
			mSearchInfo.setActiveType("4");
			break;
		case R.id.tlt_xijuyanchu:
			mSearchInfo.setActiveType("5");
			break;
		case R.id.tlt_qitaleixing:
			mSearchInfo.setActiveType("6");
			break;

		default:
			break;
		}
		// A type search drops the keyword. mSearchKey is also emptied, so a later search() with
		// the old key is not treated as a duplicate.
		mSearchKey = "";
		mSearchInfo.setKeyword(mSearchKey);
		if (Util.hasNet(mActivity, true))
		{
			pageNum = 1;
			queryList(pageNum);
		}
	}

}
