/*
 * Screen with two tabs that shows FragmentA or FragmentB in a view pager. initView sets the layout
 * and title, attaches this activity as the checked-change listener of both radio buttons, and
 * builds the pager adapter from a list holding the two fragments. The pager is set not to scroll,
 * and onCheckedChanged moves it to page 0 or 1 to match the checked button.
 */
package com.lanlatra.matchmake.common.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentRefreshLoadMore extends ToolBarActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    private RadioButton mAllRBT;
    private RadioButton mNeedCommentRBT;
    private IndexViewPager mViewPager;
    private  FragmentA fragmentA ;
    private  FragmentB fragmentB;
    @Override
    public void initView() {
        setContentView(R.layout.activity_fragment_refresh_loadmore);
        getMTitleTV().setText("刷新加载");
        mAllRBT = (RadioButton) this
                .findViewById(R.id.btn_all_list);
        mNeedCommentRBT = (RadioButton) this
                .findViewById(R.id.btn_need_comment_list);
        mAllRBT.setOnCheckedChangeListener(this);
        mNeedCommentRBT.setOnCheckedChangeListener(this);

        mViewPager = (IndexViewPager) this.findViewById(R.id.viewPager_msg);
         fragmentA = new FragmentA();
         fragmentB = new FragmentB();
        // The order of this list sets the page indexes: fragmentA is page 0 and fragmentB is page
        // 1, and onCheckedChanged relies on that.
        mBaseFragmentList.add(fragmentA);
        mBaseFragmentList.add(fragmentB);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(
                getSupportFragmentManager(), mBaseFragmentList);
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button also calls this listener; acting only when isChecked is true moves
        // the pager once, to the page of the button that became checked.
        if (isChecked) {

            switch (buttonView.getId()) {
                case R.id.btn_all_list:
                    mViewPager.setCurrentItem(0);
                    break;

                case R.id.btn_need_comment_list:
                    mViewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }

    }

}
