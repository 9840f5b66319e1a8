/*
 * Shows the order list as a set of pages, one per order status, with a radio-button tab strip
 * above a pager. initView builds an HnOrderFragment for each page and adds them in tab order, so
 * list index, tab index and INDEX_PAGE_* value all match. It then selects the page given by the
 * launching intent. When isHongNiang() is true, the fourth tab is hidden and its page is never
 * built, and the right toolbar icon opens a search screen for orders. onTabClicked and
 * setSelectedPage keep the checked button and the index field in step before the pager is moved.
 */
package com.lanlatra.matchmake.hn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.SearchJokeActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.renneza.util.UIUtil;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class HnOrderActivity extends ToolBarActivity {
    /**
     * These values are both pager positions and indices into mMenuButtons; they must stay in the
     * order the fragments are added in initView.
     */
    public static final int INDEX_PAGE_ALL = 0;
    public static final int INDEX_PAGE_UNPAIED = 1;
    public static final int INDEX_PAGE_SERVING = 2;
    public static final int INDEX_PAGE_WAIT_CONFIRM = 3;

    public static final String INTENT_DATA_DEFAULT_INDEX = "INTENT_DATA_DEFAULT_INDEX";

    /**
     * Page last chosen through setSelectedPage; onTabClicked reads it to move the pager.
     */
    private int index;

    MainFragmentPagerAdapter mSectionsPagerAdapter;

    @BindView(R.id.viewPager)
    IndexViewPager mViewPager;

    /**
     * List order is the page order; the adapter is built over this same list after all fragments
     * are added.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();

    /**
     * mMenuButtons[i] is the button for page i because the array follows this id order; binding
     * replaces the empty array set here.
     */
    @BindViews({R.id.btn_all, R.id.btn_no_pay, R.id.btn_serving, R.id.btn_wait_confirm})
    RadioButton[] mMenuButtons = new RadioButton[4];

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_order);
        // Binding must follow setContentView because lookups start from the window's decor view.
        ButterKnife.bind(this);

        setStringTitle("订单");

        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
            getRightImageView().setVisibility(View.VISIBLE);
            getRightImageView().setImageResource(R.mipmap.search_i);
        } else {
            getRightImageView().setVisibility(View.GONE);
        }
        // The padding applies even when the icon is hidden, so it is in place if visibility
        // changes.
        int pad = UIUtil.dip2px(this, 10);
        getRightImageView().setPadding(pad, pad, pad, pad);

//    0：待付款  1：已取消  2：服务中  3：结单待确认  4：交易成功  5：已完成

        HnOrderFragment fragmentA = new HnOrderFragment();
        // The first page sets no order status, unlike the others, which filter by status 0, 2 and
        // 3.
        fragmentA.setAutoInitNetData(true);
        HnOrderFragment fragmentB = new HnOrderFragment();
        fragmentB.setAutoInitNetData(true);
        fragmentB.setOrderStatus(0);
        HnOrderFragment fragmentC = new HnOrderFragment();
        fragmentC.setAutoInitNetData(true);
        fragmentC.setOrderStatus(2);
        mBaseFragmentList.add(fragmentA);
        mBaseFragmentList.add(fragmentB);
        mBaseFragmentList.add(fragmentC);
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
            // Hiding the fourth button while skipping fragmentD keeps the tab count equal to the
            // page count (three).
            mMenuButtons[3].setVisibility(View.GONE);
        } else {
            mMenuButtons[3].setVisibility(View.VISIBLE);
            HnOrderFragment fragmentD = new HnOrderFragment();
            fragmentD.setAutoInitNetData(true);
            fragmentD.setOrderStatus(3);
            mBaseFragmentList.add(fragmentD);
        }
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);

        mViewPager.setScrollable(false);
        // A limit of 3 keeps every other page alive from any page, since there are at most four.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // A missing extra falls back to page 0. Any value passed must be a valid button index,
        // 0–3, or 0–2 when the fourth page is absent.
        int toPageIndex = getIntent().getIntExtra(INTENT_DATA_DEFAULT_INDEX, 0);
        setSelectedPage(toPageIndex);
        mViewPager.setCurrentItem(toPageIndex, false);

        getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HnOrderActivity.this, SearchJokeActivity.class);
                // The fragment class goes in as a Serializable extra, so the search screen knows
                // which list type to host.
                intent.putExtra("intent_data_fragment", HnOrderFragment.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void bindView() {

    }



    /**
     * Maps a tab id to its page and records it, then shows the page without animation. An unknown
     * id leaves index as it was, so the current page is simply shown again.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all: {
                setSelectedPage(INDEX_PAGE_ALL);
            }
            break;
            case R.id.btn_no_pay: {
                setSelectedPage(INDEX_PAGE_UNPAIED);
            }
            break;
            case R.id.btn_serving: {
                setSelectedPage(INDEX_PAGE_SERVING);
            }
            break;
            case R.id.btn_wait_confirm: {
                setSelectedPage(INDEX_PAGE_WAIT_CONFIRM);
            }
            break;

            default:
                break;
        }

        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Only checks the button and stores the index; callers must call setCurrentItem themselves to
     * change the visible page.
     */
    private void setSelectedPage(int toPageNum) {
        mMenuButtons[toPageNum].setChecked(true);
        index = toPageNum;
    }


}
