/*
 * Holds two ActiveListFragment instances in a ViewPager behind a two-tab strip. The first tab
 * shows activities with identity type "2" and the second shows date-partners with type "1".
 * Styling of the selected tab goes through selecttabTab. It is called at start-up with the
 * "currentTab" extra, on swipes and on tab clicks, and it also shows the create button on the
 * second tab only. Tab clicks are passed on to an optional OnSelectPositionListener.
 */
package com.lanlatra.matchmake.ui.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityActiveWithBinding;
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity;
import com.lanlatra.matchmake.ui.listener.OnSelectPositionListener;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动和约伴列表页面
 */

public class ActiveWithListActivity extends BaseActivity<ActivityActiveWithBinding> {

    /**
     * Filled once in initView after the tabs exist. The index matches the tab position.
     */
    private List<TextView> tabTitleList = new ArrayList<>();
    /**
     * May be null, and it is only called on tab clicks, not on swipes.
     */
    private OnSelectPositionListener onSelectPositionListener;

    @Override
    protected int layoutResId() {
        return R.layout.activity_active_with;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so that the content below starts beneath
        // the status bar.
        ViewGroup.LayoutParams layoutParams = getDataBinding().viewStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        getDataBinding().viewStatus.setLayoutParams(layoutParams);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ActiveListFragment activeFragment = new ActiveListFragment();//活动
        Bundle bundle = new Bundle();
        // This bundle value becomes the fragment's request identity type and selects the response
        // list it shows.
        bundle.putString("IdentityType", "2");
        activeFragment.setArguments(bundle);

        ActiveListFragment dateFragment = new ActiveListFragment();//约伴
        Bundle bundle1 = new Bundle();
        bundle1.putString("IdentityType", "1");
        dateFragment.setArguments(bundle1);

        fragments.add(activeFragment);
        fragments.add(dateFragment);

        // The titles and the fragments are matched by index, so "活动" is paired with the type "2"
        // fragment and "约伴" with the type "1" fragment.
        getDataBinding().slidingTabLayout.setViewPager(getDataBinding().fragmentA, new String[]{"活动", "约伴"}, this, fragments);

        // Has to run after setViewPager, because the tab count and title views exist only after
        // the tabs are built.
        for (int i = 0; i < getDataBinding().slidingTabLayout.getTabCount(); i++) {
            tabTitleList.add(getDataBinding().slidingTabLayout.getTitleView(i));
        }

        // A missing "currentTab" extra defaults to 0. Styling is applied and the tab is selected
        // so the two agree from the start.
        selecttabTab(getIntent().getIntExtra("currentTab",0));
        getDataBinding().slidingTabLayout.setCurrentTab(getIntent().getIntExtra("currentTab",0));
        getDataBinding().fragmentA.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }



            @Override
            public void onPageSelected(int i) {
                ActiveWithListActivity.this.selecttabTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The selected title becomes 17 with fake bold and the others become 15 without bold. For
     * example, position 1 makes the second title 17 and bold and shows tvCreate.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i);
        }
        getDataBinding().tvCreate.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        getDataBinding().slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ActiveWithListActivity.this.selecttabTab(position);
                if (onSelectPositionListener != null)
                    onSelectPositionListener.onSelect(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getDataBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getDataBinding().tvCreate.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Opens the create screen only when CommonUtils.checkCanMakeFriend allows it.
                // Request code 1 is the value the list fragment's result handler checks.
                if (CommonUtils.checkCanMakeFriend(ActiveWithListActivity.this)) {
                    startActivityForResult(new Intent(ActiveWithListActivity.this, CreateActiveActivity.class), 1);
                }
            }
        });

    }

    @Override
    protected void initModel() {

    }

    public void setOnSelectPositionListener(OnSelectPositionListener onSelectPositionListener) {
        this.onSelectPositionListener = onSelectPositionListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
