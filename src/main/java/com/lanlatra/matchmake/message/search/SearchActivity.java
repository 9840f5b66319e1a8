/*
 * Search screen with an input box above a pager that cannot be swiped and holds a single
 * SearchPeopleFragment, which runs the actual search. A search starts from the search icon, the
 * keyboard's search action or an Enter key release. The trimmed text, if not empty, goes to the
 * fragment's ISearchAble.search together with mSearchOverListener, and the progress bar takes the
 * search icon's place until that listener is called. A text watcher keeps the clear and search
 * icons matched to the box's contents. Touches outside the box hide the keyboard, and the fragment
 * can fill the box through getResult.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		SearchPeopleFragment.CallBack {
	private static final String TAG = SearchActivity.class.getSimpleName();
	private static final boolean DEBUG = true;
	public static final String INTENT_DATA_IS_TO_PICK = "intent_data_is_to_pick";
	private boolean isToPick = false;

	private EditText mSearchEditText;
	private ImageView mSearchImageView;
	private ImageView mClearImageView;
	private ProgressBar mSearchingProgressBar;

	private IndexViewPager mViewPager;
	private PagerAdapter mSectionsPagerAdapter;
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	private SearchPeopleFragment searchPeopleFragment;

	/**
	 * Only this listener hides the progress bar and brings back the search icon, so the fragment
	 * has to call it when each search ends.
	 */
	private ISearchAble.ISearchOverListener mSearchOverListener = new ISearchAble.ISearchOverListener() {
		@Override
		public void onSearchOver() {
			mSearchingProgressBar.setVisibility(View.GONE);
			mSearchImageView.setVisibility(View.VISIBLE);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		mIsTranslucentStatus = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_search);

		isToPick = getIntent().getBooleanExtra(INTENT_DATA_IS_TO_PICK, false);
		mSearchingProgressBar = (ProgressBar) findViewById(R.id.progressbar_search);
		mSearchEditText = (EditText) findViewById(R.id.edtTxt_search_content);
		mSearchImageView = (ImageView) findViewById(R.id.img_search);
		mClearImageView = (ImageView) findViewById(R.id.img_clear);
		mClearImageView.setOnClickListener(this);

		mViewPager = (IndexViewPager) findViewById(R.id.container);
		// Swiping is turned off and the list gets only this one fragment, so mFragmentList.get(0)
		// in the search code is this SearchPeopleFragment.
		mViewPager.setScrollable(false);
		searchPeopleFragment = new SearchPeopleFragment();
		searchPeopleFragment.setCallBack(this);
		mFragmentList.add(searchPeopleFragment);

		mSectionsPagerAdapter = new MainFragmentPagerAdapter(
				getSupportFragmentManager(), mFragmentList);

		mViewPager.setAdapter(mSectionsPagerAdapter);
		mViewPager.setOffscreenPageLimit(3);

		mSearchImageView.setOnClickListener(this);

		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Logs.v(TAG, "--- beforeTextChanged " + s + " start"
						+ start + " count" + count + " after" + after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Logs.v(TAG, "--- onTextChanged " + s + " start" + start
						+ " before" + before + " count" + count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				Logs.v(TAG, "--- afterTextChanged " + s.toString());
				if (TextUtils.isEmpty(s)) {
					mClearImageView.setVisibility(View.INVISIBLE);
					mSearchImageView.setVisibility(View.INVISIBLE);
				} else {
					mClearImageView.setVisibility(View.VISIBLE);
					// While a search runs the progress bar holds the icon's place, so typing does
					// not bring the search icon back until mSearchOverListener fires.
					if (mSearchingProgressBar.getVisibility() != View.VISIBLE) {
						mSearchImageView.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				Logs.i(TAG, "--- onEditorAction actionId :" + actionId
						+ " " + event);
				boolean isSearchKeyDown = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 软键盘上的搜索键
					isSearchKeyDown = true;
				}
				// A hardware Enter reaches this listener on both press and release; only the
				// release starts a search, and the press falls through to return false.
				if (isSearchKeyDown
						|| (event != null
								&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER
								&& event.getAction() == KeyEvent.ACTION_UP)) {
					// 执行查询
					String searchKeyString = mSearchEditText.getText()
							.toString().trim();
					if (!TextUtils.isEmpty(searchKeyString)) {
						mSearchingProgressBar.setVisibility(View.VISIBLE);
						mSearchImageView.setVisibility(View.GONE);

						Fragment fragment = mFragmentList.get(0);
						if (fragment instanceof ISearchAble) {
							((ISearchAble) fragment).search(searchKeyString,
									mSearchOverListener);
						}
					}
					// Returns true even when the text is empty, so the search action is consumed
					// without a search.
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.img_search: {
			String searchKeyString = mSearchEditText.getText().toString()
					.trim();
			if (!TextUtils.isEmpty(searchKeyString)) {
				mSearchingProgressBar.setVisibility(View.VISIBLE);
				mSearchImageView.setVisibility(View.GONE);

				Fragment fragment = mFragmentList.get(0);
				if (fragment instanceof ISearchAble) {
					((ISearchAble) fragment).search(searchKeyString,
							mSearchOverListener);
				}
			}
			break;
		}
		case R.id.img_clear:
			// 清空查询内容
			mSearchEditText.setText("");
			break;
		case R.id.img_back: {
			// 触摸返回时隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before finish so it does not stay open over the screen that
			// comes back.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						mSearchEditText.getApplicationWindowToken(), 0);
			}
			finish();
			break;
		}
		default:
			break;
		}
	}

	// dispatchTouchEvent 先于 onTouchEvent
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean toBeSuper = true;
		// ACTION_DOWN goes through the normal activity dispatch after the keyboard check. Every
		// other action goes to the window first and then to onTouchEvent if the window does not
		// consume it, which is the same route Activity.dispatchTouchEvent takes for those actions.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 搜索输入框
			View v = mSearchEditText;
			if (isShouldHideInput(v, ev)) {
				// 获取InputMethodManager，隐藏软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			toBeSuper = super.dispatchTouchEvent(ev);
		} else {
			if (getWindow().superDispatchTouchEvent(ev)) {
				toBeSuper = true;
			} else {
				toBeSuper = onTouchEvent(ev);
			}
		}
		return toBeSuper;
	}

	/**
	 * Returns false when v is null or not an EditText. Otherwise the box's rectangle comes from
	 * its window position and size. With a box at left 40 and top 100, width 600 and height 80,
	 * the rectangle runs to right 640 and bottom 180. A touch at (300, 150) is inside and returns
	 * false; a touch at (300, 200) returns true.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		boolean isToHide = false;
		if ((v != null) && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// The comparisons are strict, so a touch exactly on an edge counts as outside and
			// hides the keyboard.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				isToHide = false;
			} else {
				isToHide = true;
			}
		}
		return isToHide;
	}

	@Override
	public void getResult(String str) {
		mSearchEditText.setText(str);
	}

}
