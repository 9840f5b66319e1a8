/*
 * Hosts three customer list fragments (all, on and stay on) in a pager whose page is picked by
 * radio buttons. The toolbar's right button opens HnAddCustomActivity and the filter radio button
 * opens HnSetChoiceActivity. Both launches forward the shop map extra this activity was started
 * with. When the filter screen returns data, onActivityResult hands that Intent to each of the
 * three fragments through setData.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.hn.view.HnSetChoiceActivity;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class HnManageCustomActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled in initView; its order fixes the page index that each radio button selects.
     */
    private List<Fragment> mBaseFragmentList;
    private MainFragmentPagerAdapter mSectionsPagerAdapter;

    private HnAllCustomFragment hnAllCustomFragment;
    private HnOnCustomFragment hnOnCustomFragment;
    private HnStayOnCustomFragment hnStayOnCustomFragment;
    private HnFilterCustomFragment hnFilterCustomFragment;

    /**
     * Request code for the filter screen; onActivityResult matches on it.
     */
    private static final int SET_CHOICE_OK = 289;

    /**
     * Request code used when opening the add screen.
     */
    private static final int ADD_CUSTOM_OK = 290;

    @BindView(R.id.viewPager_shop)
    IndexViewPager mViewPager;

    /**
     * The list is created here so it exists before initView adds to it.
     */
    public HnManageCustomActivity() {
        mBaseFragmentList = new ArrayList<>();
    }


    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_manage_custom);
        ButterKnife.bind(this);
        setStringTitle("客户资源");
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the plus icon would have zero size.
        Drawable drawable = getResources().getDrawable(R.mipmap.plus);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
        getMLeftBTN().setPadding(0, 0, 20, 0);

        ((RadioButton) findViewById(R.id.fa_radio_resource_all)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_on)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_stay_on)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_filtrate)).setOnCheckedChangeListener(this);
        hnAllCustomFragment = new HnAllCustomFragment();
        hnOnCustomFragment = new HnOnCustomFragment();
        hnStayOnCustomFragment = new HnStayOnCustomFragment();
        // Adding order puts all at page 0, on at 1 and stay on at 2, matching the indexes in
        // onCheckedChanged.
        mBaseFragmentList.add(hnAllCustomFragment);
        mBaseFragmentList.add(hnOnCustomFragment);
        mBaseFragmentList.add(hnStayOnCustomFragment);

        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);

        mViewPager.setScrollable(false);
        // With three pages, a limit of 3 keeps every page alive, so none is destroyed and
        // recreated between radio taps.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter request is handled, and only when data is non-null; the same Intent goes
        // to all three fragments.
        switch (requestCode) {
            case SET_CHOICE_OK:
                if (data!=null){
                    hnAllCustomFragment.setData(data);
                    hnOnCustomFragment.setData(data);
                    hnStayOnCustomFragment.setData(data);
                }
                break;
        }
    }

    /**
     * For the filter radio button this runs alongside onCheckedChanged.
     */
    @OnClick(value = {R.id.toolbar_right, R.id.fa_radio_filtrate})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                Intent intent = new Intent(this,HnAddCustomActivity.class);
                // getSerializableExtra yields null if this activity was started without the extra,
                // and that null is passed on as is.
                intent.putExtra("intent_matchmakershopmap",getIntent().getSerializableExtra("intent_matchmakershopmap"));
                startActivityForResult(intent,ADD_CUSTOM_OK);
                break;
            // The filter button changes no page, since onCheckedChanged has no case for it.
            // Tapping it only opens the choice screen, whose result comes back through
            // onActivityResult.
            case R.id.fa_radio_filtrate:
                Intent intent2 = new Intent(this,HnSetChoiceActivity.class);
                intent2.putExtra("intent_matchmakershopmap",getIntent().getSerializableExtra("intent_matchmakershopmap"));
                startActivityForResult(intent2,SET_CHOICE_OK);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked-change also fires for the button being unchecked; acting only when b is true
        // moves the pager once per tap.
        if (b)
            switch (compoundButton.getId()) {
                case R.id.fa_radio_resource_all:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.fa_radio_on:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.fa_radio_stay_on:
                    mViewPager.setCurrentItem(2);
                    break;
            }
    }
}
