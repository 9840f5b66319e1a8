/*
 * Package management screen for a shop assistant. initView sets up two radio buttons and a pager
 * with two package fragments, and bindView posts one request for the logged-in user's shop. The
 * response's own-package list goes to the first fragment and the shop-package list to the second,
 * so the fragments must exist before the response returns. Radio button changes select the
 * matching pager page.
 */
package com.lanlatra.matchmake.hn.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.shop.ShopassistantQueryMatchmakerPackageListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.ShopassistantQueryMatchmakerPackageListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class HnShopAssistantActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.viewPager_shop)
    IndexViewPager mViewPager;

    /**
     * Index 0 holds the assistant's own packages and index 1 the shop's packages, matching the
     * pages chosen in onCheckedChanged.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();

    private MainFragmentPagerAdapter mSectionsPagerAdapter;

    private HnAssistantPackageFragment hnAssistantPackageFragment;
    private HnShopPackageFragment hnShopPackageFragment;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_shop_assistant_package);
        ButterKnife.bind(this);
        setStringTitle("套餐管理");
        ((RadioButton) findViewById(R.id.fa_radio_info)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_requirement)).setOnCheckedChangeListener(this);
        hnAssistantPackageFragment = new HnAssistantPackageFragment();
        hnShopPackageFragment = new HnShopPackageFragment();
        mBaseFragmentList.add(hnAssistantPackageFragment);
        mBaseFragmentList.add(hnShopPackageFragment);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);
        // Scrolling is turned off, leaving page changes to onCheckedChanged.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    private HttpProxy mHttpProxy;

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        ShopassistantQueryMatchmakerPackageListRequest request = new ShopassistantQueryMatchmakerPackageListRequest();
        // The shop id comes from the logged-in user's info in BaseInfo rather than an intent
        // extra, so this screen shows only that user's shop.
        request.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        request.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(request, new HttpProxy.OnResponse<ShopassistantQueryMatchmakerPackageListResponse>() {
            @Override
            public void onResponse(ShopassistantQueryMatchmakerPackageListResponse result) {
                if (result.isResultOk()) {
                    // Each list is pushed straight into its fragment; these are the fragments
                    // created in initView.
                    hnAssistantPackageFragment.setHnPackageInfos(result.getMyPackageList());
                    hnShopPackageFragment.setHnPackageInfos(result.getShopPackageList());
                } else {
                    // A failed result shows the second entry of the response's message list.
                    CustomToast.showToast(HnShopAssistantActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts, since unchecking the other one also fires this
        // listener.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.fa_radio_info:
                    mViewPager.setCurrentItem(0);

                    break;
                case R.id.fa_radio_requirement:
                    mViewPager.setCurrentItem(1);
                    break;

            }
        }
    }
}
