/*
 * Shows two liked-user lists as pages of a ViewPager, with a sliding tab strip on top and a search
 * box above both. Each page is an AttentionFragment, and only its "tag" argument tells the two
 * apart: page 0 gets "xihuanwo" and page 1 gets "woxihuan". A page change, from a swipe or a tab
 * tap, runs selecttabTab to restyle the tab titles. Every edit of the search box sends the whole
 * current text to both fragments. The two fragment fields are shared by the adapter and the search
 * watcher.
 */
package com.lanlatra.matchmake.ui.mine.attention;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAttentionListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢
 */
public class LikeListActivity extends BaseActivity<ActivityAttentionListBinding> {

    /**
     * Built in initView but reassigned in instantiateItem, so the search watcher always talks to
     * the fragment instances the pager is displaying.
     */
    private AttentionFragment iLikeListFragment, likeMeListFragment;

    /**
     * Filled only after setViewPager has created the tabs; until then selecttabTab loops over
     * nothing and changes no style.
     */
    private List<TextView> tabTitleList = new ArrayList<>();

    @Override
    protected int layoutResId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        dataBinding.titleBar5.setTitle("喜欢");

        iLikeListFragment = new AttentionFragment();
        likeMeListFragment = new AttentionFragment();

        Bundle bundle1 = new Bundle();
        bundle1.putString("tag", "woxihuan");
        iLikeListFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("tag", "xihuanwo");
        likeMeListFragment.setArguments(bundle2);

        // getItem is only asked for a page the fragment manager does not already hold, so the
        // instances built above may not be the ones displayed.
        dataBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            Bundle bundle = new Bundle();

            @Override
            public Fragment getItem(int i) {
                // Position 0 must stay the "xihuanwo" list to match the first title passed to
                // setViewPager below; reordering one without the other mislabels the tabs.
                if (i == 0)
                    return likeMeListFragment;
                else
                    return iLikeListFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a recreate the pager shows the fragments the manager restored, not the
                // ones getItem returns, so the fields are pointed at the ones shown.
                AttentionFragment fragment = (AttentionFragment) super.instantiateItem(container, position);
                if (position == 0)
                    likeMeListFragment = fragment;
                else
                    iLikeListFragment = fragment;
                return fragment;
            }
        });
        // Swipes restyle the titles here, because the tab strip's own listener only reports taps.
        dataBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selecttabTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
        // Creates one tab per string, so this array's length has to agree with getCount, which is
        // 2.
        dataBinding.stl.setViewPager(dataBinding.vp, new String[]{"谁喜欢我", "我喜欢的"});

        for (int i = 0; i < dataBinding.stl.getTabCount(); i++) {
            tabTitleList.add(dataBinding.stl.getTitleView(i));
        }
        // Styles page 0 by hand, since onPageSelected is not called for the page shown first.
        selecttabTab(0);

        dataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box sends "" too, so clearing the search also refreshes both lists.
                String keyword = dataBinding.etSearch.getText().toString();
                // Both pages are refreshed, not only the visible one, so switching tabs shows
                // results for the same keyword.
                likeMeListFragment.refreshByKeyword(keyword);
                iLikeListFragment.refreshByKeyword(keyword);
            }
        });
    }

    /**
     * Marks the selected tab at 17 with fake bold and every other tab at 15 without it; for
     * position 1, tab 0 becomes 15 plain and tab 1 becomes 17 bold.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i);
        }
    }

    @Override
    protected void initListener() {

    }
}
