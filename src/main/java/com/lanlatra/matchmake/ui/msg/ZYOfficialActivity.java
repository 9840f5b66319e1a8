/*
 * Shows a two-page swipeable screen with a topic list and an activity list under a sliding tab
 * strip, plus a back button and a spacer sized to the status bar. initView builds the adapter,
 * hands the pager and titles to the tab strip, then collects the tab title views. A page-change
 * listener and the initial call both route through selecttabTab, which enlarges and bolds the
 * current tab's title.
 */
package com.lanlatra.matchmake.ui.msg;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivitySearchBinding;
import com.lanlatra.matchmake.ui.active.ActiveListFragment;
import com.lanlatra.matchmake.ui.topic.TopicListFragment;
import com.lanlatra.matchmake.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ZYOfficialActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * The array's length sets the page count, and its order must match getItem, where index 1 is
     * the activity list.
     */
    private String[] titles = {"话题","活动"};
    /**
     * Stays empty until initView reads the tab strip's title views, so selecttabTab changes
     * nothing before then.
     */
    private List<TextView> tabTitleList = new ArrayList<>();


    @Override
    protected int layoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams lp = dataBinding.viewStatus.getLayoutParams();
        // Pushes the content below the status bar.
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        dataBinding.viewStatus.setLayoutParams(lp);
        dataBinding.ivBack.setOnClickListener(v -> onBackPressed());

        dataBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only position 1 gives the activity list; every other position, including 0,
                // gives the topic list.
                if (position == 1){
                    return Fragment.instantiate(ZYOfficialActivity.this, ActiveListFragment.class.getName());
                }
                return Fragment.instantiate(ZYOfficialActivity.this, TopicListFragment.class.getName());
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dataBinding.slidingTabLayout.setViewPager(dataBinding.vp, titles);
        // Tabs exist only after setViewPager has built them from titles, so this loop must follow
        // it.
        for (int i = 0; i < dataBinding.slidingTabLayout.getTabCount(); i++) {
            tabTitleList.add(dataBinding.slidingTabLayout.getTitleView(i));
        }
        // Highlights page 0 at start; the listener only reacts to later page changes.
        selecttabTab(0);
    }


    @Override
    protected void initListener() {

    }

    private void selecttabTab(int index) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            // For index 1, tab 0 becomes 15sp and plain and tab 1 becomes 17sp and fake-bold.
            tabTitleList.get(i).setTextSize(index == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(index == i);
        }
    }

}
