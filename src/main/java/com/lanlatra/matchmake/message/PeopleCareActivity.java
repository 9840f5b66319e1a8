/*
 * Shows three list fragments as pages of a view pager, chosen by three radio buttons. initView
 * creates the fragments in a fixed order and builds the adapter. It then registers the buttons and
 * checks the first, so page 0 is shown through the same listener path a tap would use. onDestroy
 * detaches the pager's views and page listeners before the activity is torn down.
 */
package com.lanlatra.matchmake.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class PeopleCareActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {
	private final static String TAG = PeopleCareActivity.class.getSimpleName();
	RadioButton per_care;
	RadioButton com_care;
	RadioButton com_love_each_other;
  FragmentManager fragmentManager;
  PeopleICareFragment peopleiCareMeFragment;
  PeopleCareMeFragment peopleCareMeFragment;
  LoveEachOtherFragment loveEachOtherFragment;
  private PagerAdapter mSectionsPagerAdapter;
  private IndexViewPager mViewPager;
  private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
  
  
	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_people_care);
		setTitle(R.string.who_care);
		
		peopleiCareMeFragment = new PeopleICareFragment();
		peopleCareMeFragment = new PeopleCareMeFragment();
		loveEachOtherFragment = new LoveEachOtherFragment();
		fragmentManager = getSupportFragmentManager();

    mBaseFragmentList.add(peopleiCareMeFragment);
    mBaseFragmentList.add(peopleCareMeFragment);
    mBaseFragmentList.add(loveEachOtherFragment);
    // List order sets the page indices 0, 1 and 2 that onCheckedChanged selects.
    mSectionsPagerAdapter = new MainFragmentPagerAdapter(fragmentManager, mBaseFragmentList);

    // Set up the ViewPager with the sections adapter.
    mViewPager = (IndexViewPager) findViewById(R.id.viewPager_care);
    mViewPager.setScrollable(false);
    // With three pages and a limit of 2, the pages on both sides of any current page are retained,
    // so switching between them need not rebuild a fragment.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setAdapter(mSectionsPagerAdapter);
    
		
		per_care=(RadioButton) findViewById(R.id.per_care);
		com_care=(RadioButton) findViewById(R.id.com_care);
		com_love_each_other = (RadioButton) findViewById(R.id.com_love_each_other);

		per_care.setOnCheckedChangeListener(this);
		com_care.setOnCheckedChangeListener(this);
		com_love_each_other.setOnCheckedChangeListener(this);
		
		// Checked only after the listeners are attached, so the change reaches onCheckedChanged
		// and selects page 0.
		per_care.setChecked(true);
	}

	@Override
	public void bindView() {

	}

    @Override
    public void onCheckedChanged(CompoundButton s, boolean isCheck) {
        // Callbacks from the button being unchecked are ignored; only the newly checked one moves
        // the pager.
        if (isCheck) {
            switch (s.getId()) {
                case R.id.per_care:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.com_care:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.com_love_each_other:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
    	mViewPager.removeAllViews();
    	mViewPager.clearOnPageChangeListeners();
    	mViewPager=null;
    	
    	super.onDestroy();
    }
    
}
