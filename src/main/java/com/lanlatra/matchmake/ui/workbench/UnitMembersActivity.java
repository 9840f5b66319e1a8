/*
 * Shows a company's members in five tabs over a ViewPager. The first tab holds a
 * UnitMembersFragment and the other four hold UnitMembersListFragment pages, and each page gets
 * its tab index and the companyId extra. Typing in etNum filters every list page and stores the
 * keyword in that page's arguments. Tab clicks and page swipes both call selecttabTab, which
 * enlarges and bolds the current title. The starting page comes from the "position" extra.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityUnitMembersBinding;
import com.lanlatra.matchmake.events.FilterUnitMembersEvent;

import java.util.ArrayList;
import java.util.List;

public class UnitMembersActivity extends BaseActivity<ActivityUnitMembersBinding> {
    private List<Fragment> fragmentList;
    private String[] titles = {"待认证", "单身", "已脱单","已结婚","管理员" };
    /**
     * Title views of the tab strip, collected in initModel and indexed like the tabs and pages.
     * selecttabTab styles them.
     */
    public List<TextView> tabTitleList = new ArrayList<>();

    @Override
    protected int layoutResId() {
        return R.layout.activity_unit_members;
    }

    @Override
    protected void initModel() {
        for (int i = 0; i < dataBinding.stl.getTabCount(); i++) {
            tabTitleList.add(dataBinding.stl.getTitleView(i));
        }
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        // The pages are built once here and kept in fragmentList. The pager adapter returns these
        // same instances, and the text watcher reaches them through this list. The count of 5
        // matches the titles array.
        for (int i = 0; i < 5; i++) {
            fragmentList.add(getItem(i));
        }
        dataBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        dataBinding.stl.setViewPager(dataBinding.vp, titles);
    }

    /**
     * Index 0 gets UnitMembersFragment, and indexes 1 to 4 get UnitMembersListFragment. Each one
     * reads its position and companyId from the bundle.
     */
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        bundle.putString("companyId",getIntent().getStringExtra("companyId"));
        if (i==0){
            return Fragment.instantiate(this, UnitMembersFragment.class.getName(), bundle);
        }else {
            return Fragment.instantiate(this, UnitMembersListFragment.class.getName(), bundle);
        }
    }

    @Override
    protected void initListener() {
        dataBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only list pages are filtered. The keyword is also written into each page's
                // arguments, which getItem set to a non-null bundle.
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof UnitMembersListFragment){
                        ((UnitMembersListFragment) fragment).filter(new FilterUnitMembersEvent(s.toString()));
                        fragment.getArguments().putString("keyword",s.toString());
                    }
                }
            }
        });
        dataBinding.stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selecttabTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        dataBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selecttabTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This is set after the page listener is attached, so a page change made here reaches
        // selecttabTab. The default is position 0.
        int position = getIntent().getIntExtra("position", 0);
        dataBinding.vp.setCurrentItem(position);
    }


    /**
     * The selected title gets size 17 and fake bold, and every other title gets 15 and plain text.
     * For example, position 2 enlarges only the third title.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i);
        }
    }
}
