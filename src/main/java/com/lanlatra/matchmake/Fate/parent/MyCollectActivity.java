/*
 * Shows the user's collected items in a single-page pager under the toolbar. initView sets the
 * layout and title, binds the pager, and puts one FateCardCollectFragment in the page list for the
 * adapter.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.hn.shop.HnShopFragment;
import com.lanlatra.matchmake.hn.user.HnCollectPackageFragment;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends ToolBarActivity {

    @BindView(R.id.viewPager_shop)
    IndexViewPager mViewPager;

    private FateCardCollectFragment fateCardCollectFragment;
    private HnShopFragment hnShopFragmet;
    private HnCollectPackageFragment hnAssistantPackageFragment;
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    private List<Fragment> mBaseFragmentList = new ArrayList<>();


    @Override
    public void initView() {
        // The content view must be set before the title text is set and before ButterKnife.bind,
        // because binding looks the pager up in this layout.
        setContentView(R.layout.activity_my_collect);
        getMTitleTV().setText("我的收藏");
        ButterKnife.bind(this);

        // Only this fragment is added, so the adapter has exactly one page.
        fateCardCollectFragment = new FateCardCollectFragment();
        mBaseFragmentList.add(fateCardCollectFragment);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);
        // With one page and scrolling set off, the pager shows the collect fragment only.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }
        @Override
        public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

}
