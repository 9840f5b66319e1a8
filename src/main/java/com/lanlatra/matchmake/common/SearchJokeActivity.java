/*
 * Search screen that hosts a fragment chosen by the launching intent below a search bar. Text
 * typed in the bar is handed to the fragment only if it implements ISearchAble, by pressing send
 * or Enter on the keyboard or clicking img_search. While a search runs, the progress bar shows and
 * the img_clear view (mSearchImageView) is hidden. mSearchOverListener restores both when the
 * fragment reports that it is done. mFragment is the shared link between setDefaultFragment and
 * every search path.
 */
package com.lanlatra.matchmake.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.FragmentA;
import com.lanlatra.matchmake.message.search.ISearchAble;

public class SearchJokeActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = SearchJokeActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    public static final String INTENT_DATA_TITLE = "intent_data_title";

    public static final String INTENT_DATA_FRAGMENT = "intent_data_fragment";

    Class<? extends Fragment> framentClass = FragmentA.class;

    @BindView(R.id.layout_search_bar)
    View mSearchLayout;

    //fragment content title
    String title;

    Fragment mFragment = null;

    SearchHolder mSearchHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds false while the base onCreate runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_joke_search);
        ButterKnife.bind(this);
        // The holder binds inside layout_search_bar, so mSearchLayout must be bound by
        // ButterKnife.bind(this) on the line above first.
        mSearchHolder = new SearchHolder(mSearchLayout);
        mSearchHolder.mSearchImageView.setOnClickListener(this);
        mSearchHolder.mClearImageView.setOnClickListener(this);
        mSearchHolder.mSearchingProgressBar.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // The fragment is created before the listeners are added, so mFragment is already set by
        // the time any search can start.
        setDefaultFragment();
        mSearchHolder.mSearchEditText.setHint("请输入订单号");
        mSearchHolder.mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides both image views. Otherwise mSearchImageView comes back only
                // when no search is in progress, so it cannot reappear next to a running progress
                // bar.
                if (TextUtils.isEmpty(s)) {
                    mSearchHolder.mClearImageView.setVisibility(View.INVISIBLE);
                    mSearchHolder.mSearchImageView.setVisibility(View.INVISIBLE);
                } else {
                    mSearchHolder.mClearImageView.setVisibility(View.VISIBLE);
                    if (mSearchHolder.mSearchingProgressBar.getVisibility() != View.VISIBLE) {
                        mSearchHolder.mSearchImageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mSearchHolder.mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This accepts either the IME send action or a raw Enter key event. The event can
                // be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String searchKeyString = mSearchHolder.mSearchEditText.getText().toString().trim();
                    // Whitespace-only input is trimmed to empty and starts nothing, but true is
                    // still returned, so the key press counts as handled.
                    if (!TextUtils.isEmpty(searchKeyString)) {
                        mSearchHolder.mSearchingProgressBar.setVisibility(View.VISIBLE);
                        mSearchHolder.mSearchImageView.setVisibility(View.GONE);
                        // If the fragment is not ISearchAble, the progress bar stays visible,
                        // because nothing will call mSearchOverListener.
                        if (mFragment instanceof ISearchAble) {
                            ((ISearchAble) mFragment).search(searchKeyString, mSearchOverListener);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        title = this.getIntent().getStringExtra(INTENT_DATA_TITLE);
        framentClass = (Class<? extends Fragment>)
                this.getIntent().getSerializableExtra(INTENT_DATA_FRAGMENT);
    }

    /**
     * 设置fragement
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            // The instance is kept in mFragment so that the search paths can reach it later. If
            // creating it fails, mFragment stays null and searches do nothing.
            mFragment = framentClass.newInstance();
            transaction.replace(R.id.fragment_content, mFragment);
            transaction.commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id: img_search runs the same trimmed-text search as the
        // keyboard path, img_clear empties the field (which fires afterTextChanged and hides both
        // images), and img_back closes the screen.
        switch (view.getId()) {
            case R.id.img_search:
                String searchKeyString = mSearchHolder.mSearchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyString)) {
                    mSearchHolder.mSearchingProgressBar.setVisibility(View.VISIBLE);
                    mSearchHolder.mSearchImageView.setVisibility(View.GONE);
                    if (mFragment instanceof ISearchAble) {
                        ((ISearchAble) mFragment).search(searchKeyString, mSearchOverListener);
                    }
                }
                break;
            case R.id.img_clear:
                mSearchHolder.mSearchEditText.setText("");
                break;
            case R.id.img_back:
                // The keyboard is hidden before finish, using the edit text's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            mSearchHolder.mSearchEditText.getApplicationWindowToken(), 0);
                }
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * 搜索绑定
     */
    public class SearchHolder {

        @BindView(R.id.edtTxt_search_content)
        EditText mSearchEditText;

        @BindView(R.id.img_search)
        ImageView mClearImageView;

        @BindView(R.id.progressbar_search)
        ProgressBar mSearchingProgressBar;

        @BindView(R.id.img_clear)
        ImageView mSearchImageView;

        public SearchHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called by the fragment when a search ends. It reverses the state set when a search starts:
     * the progress bar goes and mSearchImageView returns.
     */
    private ISearchAble.ISearchOverListener
            mSearchOverListener = new ISearchAble.ISearchOverListener() {
        @Override
        public void onSearchOver() {
            mSearchHolder.mSearchingProgressBar.setVisibility(View.GONE);
            mSearchHolder.mSearchImageView.setVisibility(View.VISIBLE);
        }
    };
}
