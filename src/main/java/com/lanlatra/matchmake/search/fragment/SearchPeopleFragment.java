/*
 * Runs a people search and shows the results in three sections: members matched by ID or number,
 * by nickname, and by company name. initVar builds one reusable SearchInfo request, and initView
 * creates one SearchPeopleAdapter per section. search(key) sends that request through HttpApi with
 * mHandler. The handler's HANDLE_REFRESH_OK branch copies the three result lists into fields,
 * fills each adapter with a short preview and toggles the sections and the no-result view. Row
 * clicks index those same fields, and the "more" buttons forward mSearchKey to
 * SearchPeopleMoreActivity.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchInfo;
import com.lanlatra.matchmake.info.search.SearchSimpleProfile;
import com.lanlatra.matchmake.search.ISearchAble;
import com.lanlatra.matchmake.search.SearchPeopleMoreActivity;
import com.lanlatra.matchmake.search.adapter.SearchPeopleAdapter;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.utils.Logs;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class SearchPeopleFragment extends FragmentSupport implements ISearchAble, View.OnClickListener {

	private final static boolean DEBUG = true;

	/**
	 * Single request object reused for every search; only its keyword changes between searches, so
	 * page number and page size stay at the values set in initVar.
	 */
	private SearchInfo mSearchInfo;

	/**
	 * Sent as the rows-per-page value of the request; only page 1 is ever requested here.
	 */
	private int PER_PAGE_SIZE = 15;

	/**
	 * Message what-code passed to HttpApi and matched in mHandler to handle a finished search.
	 */
	private static final int HANDLE_REFRESH_OK = 11;

	private static final int HANDLE_LOAD_MORE_OK = 12;

	private TextView mBaseIDTextView;
	private TextView mBaseNameTextView;
	private TextView mBaseCompanyTextView;

	/**
	 * Full result lists from the last successful response, replaced wholesale in mHandler; the
	 * adapters show only a prefix of each, and the click listeners index into these lists.
	 */
	private List<SearchSimpleProfile> mProfileBaseIDList = new ArrayList<SearchSimpleProfile>();
	private List<SearchSimpleProfile> mProfileBaseNameList = new ArrayList<SearchSimpleProfile>();
	private List<SearchSimpleProfile> mProfileBaseCompanyList = new ArrayList<SearchSimpleProfile>();

	private SearchPeopleAdapter mPeopleBaseIDAdapter;
	private SearchPeopleAdapter mPeopleBaseNameAdapter;
	private SearchPeopleAdapter mPeopleBaseCompanyAdapter;

	private View mAboutIDLayout;
	private View mAboutNameLayout;
	private View mAboutCompanyLayout;

	private ListView mPeopleBaseIDListView;
	private ListView mPeopleBaseNameListView;
	private ListView mPeopleBaseCompanyListView;

	private HttpApi mHttpApi;
	/**
	 * Last keyword actually sent to the server, used to skip repeated searches and as the keyword
	 * passed to the "more" screens.
	 */
	private String mSearchKey;

	private View mSearchNoDataView;

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.frag_search_people, container, false);

		// The no-result view holds both a message and a hint; it starts hidden or shown according
		// to the layout and is toggled only by mHandler.
		mSearchNoDataView = mRootView.findViewById(R.id.fsd_include_space);
		TextView textView = (TextView) mSearchNoDataView.findViewById(R.id.isv_tv_text);
		String nodadaPrompt = String.format(getResources().getString(R.string.search_no_result_about),
				getResources().getString(R.string.people_search));
		textView.setText(nodadaPrompt);

		TextView searchTV = (TextView) mSearchNoDataView.findViewById(R.id.isv_tv_create);
		searchTV.setVisibility(View.VISIBLE);

		mBaseIDTextView = (TextView) mRootView.findViewById(R.id.tlt_people_id);
		mBaseNameTextView = (TextView) mRootView.findViewById(R.id.tlt_people_name);
		mBaseCompanyTextView = (TextView) mRootView.findViewById(R.id.tlt_people_company);

		mRootView.findViewById(R.id.tlt_name_more).setOnClickListener(this);
		mRootView.findViewById(R.id.tlt_company_more).setOnClickListener(this);

		String onPromptKeyString = "单位名称、昵称、ID";

		String text = String.format(getResources().getString(R.string.please_enter_what_to_search, onPromptKeyString));
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// Colours a run as long as onPromptKeyString, starting at fixed offset 3 of the formatted
		// prompt, so the colour lands on the key text only if the resource places it at that
		// offset.
		style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + onPromptKeyString.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		searchTV.setText(style);

		mAboutIDLayout = mRootView.findViewById(R.id.layout_base_id);
		mAboutNameLayout = mRootView.findViewById(R.id.layout_base_name);
		mAboutCompanyLayout = mRootView.findViewById(R.id.layout_base_company);

		mPeopleBaseIDListView = (ListView) mRootView.findViewById(R.id.list_people_from_id);
		mPeopleBaseNameListView = (ListView) mRootView.findViewById(R.id.list_people_from_name);
		mPeopleBaseCompanyListView = (ListView) mRootView.findViewById(R.id.list_people_from_company);

		// Each section gets its own adapter, so the three result lists can be filled and
		// highlighted independently.
		mPeopleBaseIDAdapter = new SearchPeopleAdapter(mActivity);
		mPeopleBaseIDListView.setAdapter(mPeopleBaseIDAdapter);

		mPeopleBaseNameAdapter = new SearchPeopleAdapter(mActivity);
		mPeopleBaseNameListView.setAdapter(mPeopleBaseNameAdapter);

		mPeopleBaseCompanyAdapter = new SearchPeopleAdapter(mActivity);
		mPeopleBaseCompanyListView.setAdapter(mPeopleBaseCompanyAdapter);

		return mRootView;
	}

	@Override
	protected void initVar() {

		// Builds the search request; search() and mHandler dereference mSearchInfo and mHttpApi,
		// so this must run before any search.
		mHttpApi = HttpApi.getInstance();
		mSearchInfo = new SearchInfo();
		mSearchInfo.setActiveType(null);
		mSearchInfo.setKeyword(mSearchKey);
		// Reads the logged-in member's id and token from BaseInfo, so they must be set before this
		// fragment initialises.
		mSearchInfo.setMemberId(BaseInfo.mPersonalInfo.getId());
		mSearchInfo.setPageNum(1);
		mSearchInfo.setRowsPerPage(PER_PAGE_SIZE);
		mSearchInfo.setSearchType("2");
		mSearchInfo.setUserToken(BaseInfo.mUserToken);
	}

	@Override
	protected void bindView() {

		// The ListViews are sized to their full content here, so they can sit inside an outer
		// scrolling layout without scrolling themselves; mHandler repeats this after new data
		// arrives.
		setListViewHeightBasedOnChildren(mPeopleBaseCompanyListView);
		setListViewHeightBasedOnChildren(mPeopleBaseNameListView);

		mPeopleBaseIDListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every row click compares the clicked member with the current user: for the
				// user's own row it shows a toast, and for any other row it opens the detail
				// screen with that member's id. The position maps straight into the full list
				// because the adapter shows that list's first rows.
				if (BaseInfo.mPersonalInfo.getId().equals(mProfileBaseIDList.get(position).getMemberId())) {

					Toast.makeText(mActivity, "这是你自己哦!", Toast.LENGTH_SHORT).show();

				} else {

					Intent intent = new Intent(mActivity, LotLuckWantedDetailActy.class);
					intent.putExtra("id", mProfileBaseIDList.get(position).getMemberId());
					intent.putExtra("isFocous", "false");
					startActivity(intent);
				}
			}
		});

		mPeopleBaseNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (BaseInfo.mPersonalInfo.getId().equals(mProfileBaseNameList.get(position).getMemberId())) {

					Toast.makeText(mActivity, "这是你自己哦!", Toast.LENGTH_SHORT).show();

				} else {

					Intent intent = new Intent(mActivity, LotLuckWantedDetailActy.class);
					intent.putExtra("id", mProfileBaseNameList.get(position).getMemberId());
					intent.putExtra("isFocous", "false");
					startActivity(intent);

				}
			}
		});

		mPeopleBaseCompanyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (BaseInfo.mPersonalInfo.getId().equals(mProfileBaseCompanyList.get(position).getMemberId())) {

					Toast.makeText(mActivity, "这是你自己哦!", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(mActivity, LotLuckWantedDetailActy.class);
					intent.putExtra("id", mProfileBaseCompanyList.get(position).getMemberId());
					intent.putExtra("isFocous", "false");
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Sets the list height to the sum of all row heights plus dividers. Rows whose measure throws
	 * are counted in e and given the average height of the rows that did measure. Example: 4 rows,
	 * one fails, the other three total 300 px, so 300 / 3 * 1 = 100 is added for 400, plus 3
	 * dividers. If every row fails, no estimate is made and the height is just the dividers.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int e = 0;

		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Each row view is built fresh with no convertView, only for measuring.
			View listItem = listAdapter.getView(i, null, listView);
			try {
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			} catch (Exception ex) {
				e++;
				Logs.e(TAG, "setListViewHeightBasedOnChildren" + "方法中-------->：e为：" + ex);
			}
		}
		int len = listAdapter.getCount();
		// The len > e check keeps the average from dividing by zero when no row measured.
		if (e > 0 && len > e) {
			totalHeight += totalHeight / (len - e) * e;
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, len - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度

		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
		mp.setMargins(10, 10, 10, 10); // 第一个参数是左边距，第二个是上边距，第三个是右边距，第四个是下边距

		listView.setLayoutParams(params);
	}

	@Override
	public void search(String key) {
		Logs.d(TAG, "--- search " + key);
		// Ignores null, blank or unchanged keys. The adapters get the new highlight key even when
		// offline, but mSearchKey changes only after the network check passes, so the same key can
		// be retried once a connection returns.
		if (key != null && !TextUtils.isEmpty(key.trim()) && !key.equals(mSearchKey)) {

			mPeopleBaseIDAdapter.setKey(key, SearchPeopleAdapter.KeyType.BASE_ID);
			mPeopleBaseCompanyAdapter.setKey(key, SearchPeopleAdapter.KeyType.BASE_COMPANY);
			mPeopleBaseNameAdapter.setKey(key, SearchPeopleAdapter.KeyType.BASE_NAME);
			if (Util.hasNet(mActivity, true)) {
				mSearchKey = key;
				mSearchInfo.setKeyword(mSearchKey);
				// The response arrives later in mHandler as HANDLE_REFRESH_OK, with a timeout
				// argument of 30 * 1000.
				mHttpApi.doActionWithMsgAndTimeOut(mSearchInfo, mHandler, HANDLE_REFRESH_OK, 30 * 1000);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons open the same screen with the last sent keyword; only the type extra
		// differs, "1" for the nickname section and "2" for the company section.
		switch (v.getId()) {

		case R.id.tlt_name_more: {
			Intent intent = new Intent(mActivity, SearchPeopleMoreActivity.class);
			intent.putExtra("intent_data_keyword", mSearchKey);
			intent.putExtra("intent_data_type", "1");
			startActivity(intent);
			break;
		}

		case R.id.tlt_company_more: {
			Intent intent = new Intent(mActivity, SearchPeopleMoreActivity.class);
			intent.putExtra("intent_data_keyword", mSearchKey);
			intent.putExtra("intent_data_type", "2");
			startActivity(intent);
			break;
		}

		}

	}

	/**
	 * These lifecycle overrides only add verbose logging and defer to the superclass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logs.v(TAG, "--- onCreate ");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		Logs.v(TAG, "--- onDestroy ");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		Logs.v(TAG, "--- onDestroyView ");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		Logs.v(TAG, "--- onDetach ");
		super.onDetach();
	}

	@Override
	public void onPause() {
		Logs.v(TAG, "--- onPause ");
		super.onPause();
	}

	@Override
	public void onResume() {
		Logs.v(TAG, "--- onResume ");
		super.onResume();
	}

	@Override
	public void onStart() {
		Logs.v(TAG, "--- onStart ");
		super.onStart();
	}

	@Override
	public void onStop() {
		Logs.v(TAG, "--- onStop ");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Logs.v(TAG, "--- onViewCreated ");
		super.onViewCreated(view, savedInstanceState);
	}

	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {

			case HANDLE_REFRESH_OK:
				// Only a result code of "0" is treated as success; any other code shows the
				// no-result view and leaves the sections and adapters unchanged.
				if ("0".equals(mSearchInfo.requestResult())) {
					mProfileBaseIDList = mSearchInfo.getResponseInfo().getOrdernumberList();
					mProfileBaseNameList = mSearchInfo.getResponseInfo().getPetNameMemberList();
					mProfileBaseCompanyList = mSearchInfo.getResponseInfo().getCompanyNameMemberList();
					boolean idListEmpty;
					if (mProfileBaseIDList == null || mProfileBaseIDList.isEmpty()) {
						idListEmpty = true;
						mAboutIDLayout.setVisibility(View.GONE);
						mAboutIDLayout.setVisibility(View.GONE);
					} else {
						idListEmpty = false;
						String text;
						// The ID section shows only the first match, and its label depends on key
						// length. A key such as "12345" (5 characters) uses the ID wording, while
						// "1234" uses the other wording.
						if (mSearchKey.length() >= 5) {
							text = String.format("Ta的ID是:\"%s\"", mSearchKey);
						} else {
							text = String.format("Ta的活动编号是:\"%s\"", mSearchKey);
						}
						mBaseIDTextView.setText(text);
						mAboutIDLayout.setVisibility(View.VISIBLE);
						mPeopleBaseIDAdapter.setData(mProfileBaseIDList.subList(0, 1));
						mPeopleBaseIDAdapter.notifyDataSetChanged();
					}

					boolean nameListEmpty;
					if (mProfileBaseNameList == null || mProfileBaseNameList.isEmpty()) {
						nameListEmpty = true;
						mAboutNameLayout.setVisibility(View.GONE);
						mAboutNameLayout.setVisibility(View.GONE);
					} else {
						nameListEmpty = false;
						String text = String.format("他们都叫\"%s\"", mSearchKey);
						mBaseNameTextView.setText(text);
						mAboutNameLayout.setVisibility(View.VISIBLE);
						// Name and company sections preview at most two members: 5 results show
						// subList(0, 2), while 1 or 2 results show the whole list.
						if (mProfileBaseNameList.size() > 2) {
							mPeopleBaseNameAdapter.setData(mProfileBaseNameList.subList(0, 2));
						} else {
							mPeopleBaseNameAdapter.setData(mProfileBaseNameList);
						}
						mPeopleBaseNameAdapter.notifyDataSetChanged();
						// Re-measured after notifyDataSetChanged so the ListView height fits the
						// rows now in the adapter.
						setListViewHeightBasedOnChildren(mPeopleBaseNameListView);
					}

					boolean companyListEmpty;
					if (mProfileBaseCompanyList == null || mProfileBaseCompanyList.isEmpty()) {
						companyListEmpty = true;
						mAboutCompanyLayout.setVisibility(View.GONE);
						mAboutCompanyLayout.setVisibility(View.GONE);
					} else {
						companyListEmpty = false;
						String text = String.format("他们来自\"%s\"", mSearchKey);
						mBaseCompanyTextView.setText(text);
						mAboutCompanyLayout.setVisibility(View.VISIBLE);

						if (mProfileBaseCompanyList.size() > 2) {
							mPeopleBaseCompanyAdapter.setData(mProfileBaseCompanyList.subList(0, 2));
						} else {
							mPeopleBaseCompanyAdapter.setData(mProfileBaseCompanyList);
						}
						mPeopleBaseCompanyAdapter.notifyDataSetChanged();
						setListViewHeightBasedOnChildren(mPeopleBaseCompanyListView);
					}

					// The no-result view appears only when all three lists came back null or
					// empty.
					if (idListEmpty && nameListEmpty && companyListEmpty) {
						mSearchNoDataView.setVisibility(View.VISIBLE);
					} else {
						mSearchNoDataView.setVisibility(View.GONE);
					}

				} else {
					mSearchNoDataView.setVisibility(View.VISIBLE);
				}
				break;
			// Load-more messages are accepted but nothing is done with them here.
			case HANDLE_LOAD_MORE_OK:

				break;
			default:
				break;
			}
		}
	};
}
