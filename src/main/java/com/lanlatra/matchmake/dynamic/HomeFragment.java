/*
 * Hosts a two-page pager behind three radio buttons. The two feed buttons both show page 0, a
 * DynamicFragment, and the activity button shows page 1, an ActivityFragment. Swiping is turned
 * off, so the page only changes through onCheckedChanged, which also swaps the header action
 * between the send button and the create label. The send button opens a four-item popup whose
 * chosen position goes straight to the DynamicFragment, and the create label calls into the
 * ActivityFragment. toDynamicOrTopic and toActivity drive the same path by checking a button, so
 * initView must run before them.
 */
package com.lanlatra.matchmake.dynamic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActivityFragment;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 动态主页
 *
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener{
    /**
     * Values accepted by toDynamicOrTopic; any other value leaves the buttons as they are.
     */
    public static final int TO_DYNAMIC = 1;
    public static final int TO_TOPIC = 2;
    RadioButton dynamic_rd;
    RadioButton dynamic_tp;
    private RadioButton mActivityBtn;
    private IndexViewPager mViewPager;
    private TextView dynamic_send;
    private TextView mCreateTV;
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    /**
     * Pager pages in order: index 0 is the feed fragment and index 1 the activity fragment, and
     * onCheckedChanged relies on these positions.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
    private DynamicFragment dynamicFragment;
    private ActivityFragment fragmentB;
    PopWindowDialog popWindowDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        dynamic_rd = (RadioButton) mRootView
                .findViewById(R.id.dynamic_rd);
        dynamic_tp = (RadioButton) mRootView
                .findViewById(R.id.dynamic_tp);
        dynamic_rd.setOnCheckedChangeListener(this);
        dynamic_tp.setOnCheckedChangeListener(this);
        mActivityBtn = (RadioButton) mRootView.findViewById(R.id.btn_activity);
        mActivityBtn.setOnCheckedChangeListener(this);
        mViewPager = (IndexViewPager) mRootView.findViewById(R.id.viewPager_msg);
        // The feed fragment's start mode comes from the host activity's intent extra "type", which
        // is 0 when the extra is absent.
        dynamicFragment = DynamicFragment.newInstance(getActivity().getIntent().getIntExtra("type",0));
        fragmentB = new ActivityFragment();
        mBaseFragmentList.add(dynamicFragment);
        mBaseFragmentList.add(fragmentB);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
        // With scrolling off, the only way to move between pages is setCurrentItem in
        // onCheckedChanged.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        dynamic_send = (TextView) mRootView.findViewById(R.id.dynamic_send);
        mCreateTV = (TextView) mRootView.findViewById(R.id.fa_tv_create);

        // Icons and labels are passed as parallel arrays of four entries, so both must keep the
        // same length and order.
        int[] resIds = {R.drawable.dynamic_send, R.drawable.dynamic_topic, R.drawable.dynamic_heart, R.drawable.dynamic_all};
        String[] text = {"发布动态", "参与话题", "看异性", "看全部"};
        popWindowDialog = new PopWindowDialog(getActivity(), resIds, text);
        popWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {
            @Override
            public void clickitem(int position) {
                // The popup handles no action itself; the clicked position is passed unchanged to
                // the feed fragment.
                dynamicFragment.onMenuPopClick(position);
            }
        });
        dynamic_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.analytics(getActivity(),"DynamicDot");
                popWindowDialog.showDialog();
            }
        });

        mCreateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentB.createActivity();
            }
        });
        return mRootView;
    }
    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button is acted on; the unchecked event from the previous button
        // is ignored.
        if (isChecked){
            switch (buttonView.getId()) {
                case R.id.dynamic_rd:
                // Both feed buttons share page 0; the feed fragment receives the button itself and
                // decides which content to show.
                case R.id.dynamic_tp:
                    dynamic_send.setVisibility(View.VISIBLE);
                    mCreateTV.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(0);
                    dynamicFragment.onCheckedChanged(buttonView, isChecked);
                    break;
                case R.id.btn_activity:
                    mCreateTV.setVisibility(View.VISIBLE);
                    dynamic_send.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checking a button fires onCheckedChanged, which switches the page and header; checking a
     * button that is already checked does nothing because no change event is raised.
     */
    public void toDynamicOrTopic(int dynamictype) {
        if(dynamictype==TO_DYNAMIC){
            dynamic_rd.setChecked(true);
        }else if(dynamictype==TO_TOPIC){
            dynamic_tp.setChecked(true);
        }
    }

    public void toActivity() {
        mActivityBtn.setChecked(true);
    }

    public RadioButton getDynamic_tp() {
        return dynamic_tp;
    }


}
