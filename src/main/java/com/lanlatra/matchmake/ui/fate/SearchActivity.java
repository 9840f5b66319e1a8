/*
 * Hosts two search pages in a ViewPager under a sliding tab strip: position 0 is
 * ConditionSearchFragment and position 1 is AccurateSearchFragment. initView sizes a spacer to the
 * status bar, wires the pager to the tabs, and stores each tab's title view so selecttabTab can
 * enlarge and bold the current one. Every page change also posts a PageViewScrollEvent carrying
 * the new position on the default EventBus.
 */
package com.lanlatra.matchmake.ui.fate;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivitySearchBinding;
import com.lanlatra.matchmake.events.PageViewScrollEvent;
import com.lanlatra.matchmake.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * The length of this array sets both the pager's page count and the number of tabs.
     */
    private String[] titles = new String[]{"条件搜索", "精准搜索"};
    private List<TextView> tabTitleList = new ArrayList<>();
    @Override
    protected int layoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The spacer takes the status bar's height so the content below it starts under the status
        // bar.
        ViewGroup.LayoutParams layoutParams = dataBinding.viewStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        dataBinding.viewStatus.setLayoutParams(layoutParams);
        dataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        dataBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 1 gets the condition search page.
                if (position==1){
                    return Fragment.instantiate(SearchActivity.this, AccurateSearchFragment.class.getName());
                }
                return Fragment.instantiate(SearchActivity.this, ConditionSearchFragment.class.getName());
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        dataBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selecttabTab(position);
                // Other components learn which page is showing through this event.
                EventBus.getDefault().post(new PageViewScrollEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab title views exist only after setViewPager builds the tabs from the titles, so the
        // loop below must come after this call.
        dataBinding.slidingTabLayout.setViewPager(dataBinding.vp,titles);
        for (int i = 0; i < dataBinding.slidingTabLayout.getTabCount(); i++) {
            tabTitleList.add(dataBinding.slidingTabLayout.getTitleView(i));
        }
        // Styled by hand because the first page never passes through onPageSelected on start.
        selecttabTab(0);
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * The chosen tab gets size 17 and bold text, the others 15 and normal text; example: index 1
     * makes the second title 17 bold and the first 15 plain.
     */
    private void selecttabTab(int index) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(index==i?17:15);
            tabTitleList.get(i).getPaint().setFakeBoldText(index==i);
        }
    }
}
