/*
 * Hosts a company-search fragment under a search box and passes the trimmed box text to it on
 * every edit, and the done tap, when the fragment supports those actions. In single-pick mode the
 * done button is hidden and the box starts with the company name already stored in
 * FilterKarMarActivity's shared search request. Leaving by back in that mode with an empty box
 * clears the stored company name and id and sets result code 1. A touch that starts outside the
 * search box hides the soft keyboard.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatra.matchmake.Fate.FilterKarMarActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.IndexViewPager;

public class SearchPickCompanyActivity extends BaseActivity implements View.OnClickListener {

    private static final boolean DEBUG = true;
    private static final String TAG = SearchPickCompanyActivity.class.getSimpleName();

    /**
     * Intent key for the pick mode. When the extra is absent, the code treats it as
     * PICK_TYPE_MULTI.
     */
    public static final String INTENT_PICK_TYPE = "pick_type";
    public static final int PICK_TYPE_SINGLE = 1;
    public static final int PICK_TYPE_MULTI = 2;

    private EditText mSearchEditText;
    private ImageView mClearImageView;
    private ProgressBar mSearchingProgressBar;

    private TextView mDoneTextView;
    private IndexViewPager mViewPager;

    Fragment searchPickCompanyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false while the base class runs
        // its creation steps.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_pick_company);

        mSearchingProgressBar = (ProgressBar) findViewById(R.id.progressbar_search);
        mSearchEditText = (EditText) this.findViewById(R.id.edtTxt_search_content);
        mClearImageView = (ImageView) findViewById(R.id.img_clear);
        mClearImageView.setOnClickListener(this);

        mDoneTextView = (TextView) findViewById(R.id.txtView_done);
        mDoneTextView.setOnClickListener(this);

        mSearchEditText.setHint(R.string.company_name);
        // Only an explicit PICK_TYPE_SINGLE takes this branch; a missing extra falls back to multi
        // mode.
        if (getIntent().getIntExtra(INTENT_PICK_TYPE, PICK_TYPE_MULTI) == PICK_TYPE_SINGLE) {
            mDoneTextView.setVisibility(View.INVISIBLE);
            if (FilterKarMarActivity.searchUserRequest.getCompanyName() != null) {
                mSearchEditText.setText(FilterKarMarActivity.searchUserRequest.getCompanyName());
            }
            // Puts the cursor after any prefilled name so typing continues at its end.
            mSearchEditText.setSelection(mSearchEditText.getText().length());
        }

        searchPickCompanyFragment = new SearchPickCompanyFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_company, searchPickCompanyFragment);
        transaction.commit();

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (DEBUG)
                    Logs.v(TAG, "--- beforeTextChanged " + s + " start"
                            + start + " count" + count + " after" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (DEBUG)
                    Logs.v(TAG, "--- onTextChanged " + s + " start"
                            + start + " before" + before + " count" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (DEBUG)
                    Logs.v(TAG, "--- afterTextChanged " + s.toString());

                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    mClearImageView.setVisibility(View.INVISIBLE);
                } else {
                    mClearImageView.setVisibility(View.VISIBLE);
                }

                // Trimming means input made only of spaces searches with an empty string.
                String searchKeyString = mSearchEditText.getText().toString()
                        .trim();



                // A fragment that does not implement ISearchAble just gets no search calls; the
                // icon update above still runs.
                if (searchPickCompanyFragment instanceof ISearchAble) {
                    ((ISearchAble) searchPickCompanyFragment).search(searchKeyString);
                }
            }
        });

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtView_done:
                // Done is forwarded only when the fragment implements IDonAble; otherwise the tap
                // does nothing.
                if(searchPickCompanyFragment instanceof IDonAble){
                    ((IDonAble) searchPickCompanyFragment).done();
                }
                break;
            case R.id.img_back:
                // Hides the keyboard before finishing. Then, in single mode with an empty box,
                // clears both the company name and id so the filter drops the company, and sets
                // result 1 before finish.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mSearchEditText.getApplicationWindowToken(), 0);
                }

                //清空
                if (getIntent().getIntExtra(INTENT_PICK_TYPE, PICK_TYPE_MULTI) == PICK_TYPE_SINGLE && mSearchEditText.getText().toString().equals("")) {
                    FilterKarMarActivity.searchUserRequest.setCompanyName(null);
                    FilterKarMarActivity.searchUserRequest.setCompanyId(null);
                    setResult(1);
                }
                finish();
                break;
            case R.id.img_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and sends an
                // empty search to the fragment.
                mSearchEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. It still goes through the normal dispatch,
        // so the tapped view receives it after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = mSearchEditText;
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // Moves and ups go straight to the window. onTouchEvent gets them only if no view in
            // the window consumed them.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the box's rectangle in window coordinates, and returns true
     * when the touch is outside. The test uses strict inequalities: with left 0 and width 300, x
     * 150 keeps the keyboard, while x 300 or beyond hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null view or one that is not an EditText never asks for the keyboard to be hidden.
        return false;

    }
}
