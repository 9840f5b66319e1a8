/*
 * Hosts two group-list pages, personal and company, in a view pager that two radio buttons drive.
 * initView builds both fragments in a fixed order, hands them to the pager adapter and registers
 * this activity as the listener for both buttons. onCheckedChanged then maps the checked button to
 * the matching page index and logs an analytics event.
 */
package com.lanlatra.matchmake.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.message.company.MyCompanyGroupFragment;
import com.lanlatra.matchmake.message.group.MyGroupFragment;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

// 我的聊天群组
public class MyChatGroupsActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {
	private RadioButton person_group;
	private RadioButton company_group;
  private MyGroupFragment mMyGroupFragment;
  private MyCompanyGroupFragment mMyCompanyGroupFragment;
  private PagerAdapter mSectionsPagerAdapter;
  private IndexViewPager mViewPager;
  private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
  
	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_my_chat_groups);
		setTitle(R.string.chat_group);
		person_group = (RadioButton) findViewById(R.id.person_group);
		company_group = (RadioButton) findViewById(R.id.company_group);
		
		mMyGroupFragment = new MyGroupFragment();
    mMyCompanyGroupFragment = new MyCompanyGroupFragment();
    // List order fixes the page indices: personal groups at 0 and company groups at 1, matching
    // the cases in onCheckedChanged.
    mBaseFragmentList.add(mMyGroupFragment);
    mBaseFragmentList.add(mMyCompanyGroupFragment);
    mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);

    // Set up the ViewPager with the sections adapter.
    mViewPager = (IndexViewPager) findViewById(R.id.viewPager_group);
    // Page changes here come from the radio buttons through setCurrentItem in onCheckedChanged.
    mViewPager.setScrollable(false);
    mViewPager.setAdapter(mSectionsPagerAdapter);
		
		person_group.setOnCheckedChangeListener(this);
		company_group.setOnCheckedChangeListener(this);
	}

	@Override
	public void bindView() {

	}

	@Override
	public void onCheckedChanged(CompoundButton s, boolean isCheck) {
		// Both buttons report every change, so only the newly checked one acts; the callback for
		// the button being unchecked is ignored so the page does not switch twice.
		if (isCheck) {
			switch (s.getId()) {
			case R.id.person_group:
				mViewPager.setCurrentItem(0);
				CommonUtils.analytics(this, "MsgBtnMsg");
				break;
			case R.id.company_group:
				CommonUtils.analytics(this, "MsgBtnContact");
				mViewPager.setCurrentItem(1);
				break;
			}
		}
	}
    
}
