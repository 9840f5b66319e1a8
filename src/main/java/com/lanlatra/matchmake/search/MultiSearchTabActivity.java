/*
 * Hosts four search pages (dynamic, people, online group and activity) in a swipeable tab pager
 * that shares one search box. Typing in the box and switching tabs both send the trimmed box text
 * to the current page's fragment, if it implements ISearchAble, so only the visible page searches.
 * mPageIndex, set by the page listener, tells the text watcher which fragment to call. Fragments
 * sit in mFragmentList in page-index order and the pager adapter serves them from there, so the
 * list is filled before the adapter is attached. A press outside the search box hides the soft
 * keyboard.
 */
package com.lanlatra.matchmake.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.search.fragment.ActivitySearchResultFragment;
import com.lanlatra.matchmake.search.fragment.SearchDynamicFrament;
import com.lanlatra.matchmake.search.fragment.SearchOnlineGroupFragment;
import com.lanlatra.matchmake.search.fragment.SearchPeopleFragment;
import com.zhangyuan.sdk.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MultiSearchTabActivity extends FragmentActivity implements
		View.OnClickListener {

	private static final boolean DEBUG = true;
	private static final String TAG = MultiSearchTabActivity.class
			.getSimpleName();
	/**
	 * Intent extra naming the page to open first; its values are page indexes, read in onCreate
	 * with a default of 0.
	 */
	public static final String INTENT_DATA_FRAMENT_FLAG = "intent_data_frament_flag";

	/**
	 * Opens on the online-group page, index 2.
	 */
	public static final int INTENT_DATA_FRAMENT_FLAG_LIANYI = 2;

	public static final int INTENT_DATA_FRAMENT_FLAG_DYNAMIC = 0;

	/**
	 * Tab titles in page-index order; their count sets the pager's page count.
	 */
	private static final String[] TITLE = new String[] { "动态", "搜人", "联谊", "活动" };

	private static final int PAGE_INDEX_DYNAMIC = 0;
	private static final int PAGE_INDEX_PEOPLE = 1;
	private static final int PAGE_INDEX_ONLINE_GROUP = 2;
	private static final int PAGE_INDEX_ACTIVITY = 3;

	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	private EditText mSearchEditText;
	private ImageView mClearImageView;

	/**
	 * Index of the selected page, kept by onPageSelected so the text watcher searches the right
	 * fragment.
	 */
	private int mPageIndex;

	/**
	 * Fragments in page-index order; must hold as many entries as TITLE, since the adapter counts
	 * pages from TITLE.
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();

	private HttpApi httpApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_search_tab);

		mSearchEditText = (EditText) findViewById(R.id.txt_search_content);
		mClearImageView = (ImageView) findViewById(R.id.img_clear);
		mClearImageView.setOnClickListener(this);

		// Create the adapter that will return a fragment for each of the
		// primary sections of the app.
		mSectionsPagerAdapter = new SectionsPagerAdapter(
				getSupportFragmentManager());

		// Reuses a fragment the fragment manager restored after recreation, so the list holds the
		// same instances the pager reattaches and search calls reach the pages on screen.
		mFragmentList.add(restoredOr(PAGE_INDEX_DYNAMIC, new SearchDynamicFrament()));
		mFragmentList.add(restoredOr(PAGE_INDEX_PEOPLE, new SearchPeopleFragment()));
		mFragmentList.add(restoredOr(PAGE_INDEX_ONLINE_GROUP, new SearchOnlineGroupFragment()));
		mFragmentList.add(restoredOr(PAGE_INDEX_ACTIVITY, new ActivitySearchResultFragment()));

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// With four pages, a limit of three keeps every page alive, so no fragment is torn down
		// while another tab is shown.
		mViewPager.setOffscreenPageLimit(3);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(mViewPager);

		mPageIndex = 0;

		mSearchEditText.setHint("动态关键词");
		// 滚动翻页时,执行搜索动作
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// Stored before searching so later text changes also go to this page.
				mPageIndex = index;
				switch (mPageIndex) {
				case PAGE_INDEX_DYNAMIC:
					mSearchEditText.setHint("动态关键词");
					break;
				case PAGE_INDEX_PEOPLE:
					mSearchEditText.setHint("单位名称、昵称、ID");
					break;
				case PAGE_INDEX_ONLINE_GROUP:
					mSearchEditText.setHint("联谊名称关键词");
					break;
				case PAGE_INDEX_ACTIVITY:
					mSearchEditText.setHint("活动名称关键词");
					break;
				default:
					break;
				}
				// Re-runs the current keyword on the newly shown page, so switching tabs shows
				// results for the same text.
				String searchKeyString = mSearchEditText.getText().toString()
						.trim();
				Fragment fragment = mFragmentList.get(mPageIndex);
				if (fragment instanceof ISearchAble) {
					((ISearchAble) fragment).search(searchKeyString);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// 监听搜索框输入文字变化,执行搜索
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (DEBUG)
					Log.v(TAG, "--- onTextChanged " + s + " start" + start
							+ " before" + before + " count" + count);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (DEBUG)
					Log.v(TAG, "--- beforeTextChanged " + s + " start" + start
							+ " count" + count + " after" + after);
			}

			@Override
			public void afterTextChanged(Editable tex) {
				if (DEBUG)
					Log.v(TAG, "--- afterTextChanged " + tex.toString());
				// 显示清空按钮
				if (TextUtils.isEmpty(tex)) {
					mClearImageView.setVisibility(View.INVISIBLE);
				} else {
					mClearImageView.setVisibility(View.VISIBLE);
				}
				String searchKeyString = mSearchEditText.getText().toString()
						.trim();
				// Only the selected page searches on each edit; other pages catch up when they are
				// selected.
				Fragment fragment = mFragmentList.get(mPageIndex);
				if (fragment instanceof ISearchAble) {
					((ISearchAble) fragment).search(searchKeyString);
				}
			}
		});

		// Applied after the listeners are attached, so a start page other than 0 goes through
		// onPageSelected and gets its hint.
		int index = getIntent().getIntExtra(INTENT_DATA_FRAMENT_FLAG, 0);
		mViewPager.setCurrentItem(index);

		httpApi = HttpApi.getInstance();
	}

	/**
	 * Looks up the fragment by the tag FragmentPagerAdapter gives this pager's page at this
	 * position; returns fresh only when none was restored.
	 */
	private Fragment restoredOr(int position, Fragment fresh) {
		Fragment restored = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager + ":" + position);
		return restored != null ? restored : fresh;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// Hides the keyboard before closing the activity.
			InputMethodManager imm2 = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
			if (imm2.isActive()) {
				imm2.hideSoftInputFromWindow(
						mSearchEditText.getApplicationWindowToken(), 0);
			}
			finish();
			break;
		case R.id.img_clear:
			// Clearing triggers afterTextChanged, which hides this icon and searches with an empty
			// keyword.
			mSearchEditText.setText("");
			break;
		}
	}

	/**
	 * 点空白处隐藏键盘（搜索框除外）
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a press outside the search box the keyboard is hidden first, then the event is
		// dispatched normally, so the touch still reaches its target.
		boolean ret = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = mSearchEditText;
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			ret = super.dispatchTouchEvent(ev);
		} else {
			// Other actions go to the window's views, falling back to the activity's onTouchEvent
			// when no view handles them.
			ret = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
		}
		return ret;
	}

	/**
	 * Returns true only when v is an EditText and the touch lies outside its rectangle in window
	 * coordinates. Edges are exclusive: for a box at left 20, top 100, sized 300 by 40, a touch at
	 * (50, 120) is inside, while (50, 140) or (50, 200) counts as outside.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		boolean ret = false;
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (!(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom)) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt fragment instead of creating one; FragmentPagerAdapter calls
			// this only when no fragment with its tag exists yet.
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			// Four pages, matching TITLE and mFragmentList.
			return TITLE.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps any position within TITLE.
			return TITLE[position % TITLE.length];
		}
	}

}
