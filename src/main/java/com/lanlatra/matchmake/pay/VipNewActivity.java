/*
 * Hosts a personal-package fragment and a company-package fragment in a pager that cannot be
 * swiped, so the two radio buttons are the only way to switch pages. Each button's id maps to a
 * page index in the order the fragments were added. The intent extra chooses which button is
 * checked first, and the right toolbar button opens MyPayActivity.
 */
package com.lanlatra.matchmake.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.util.FragmentB;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class VipNewActivity extends ToolBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static String isShowCompany = "isShowCompany";
    private IndexViewPager mViewPager;
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
    private RadioButton person;
    private RadioButton company;
    private FragmentPerson fragmentPerson;
    private FragmentCompany fragmentCompany;
    private FragmentB fragmentB;

    @Override
    public void initView() {
        setContentView(R.layout.vip);
        getMTitleTV().setText("购买服务");
        getRightBtn().setText("我的VIP");
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipNewActivity.this, MyPayActivity.class));
            }
        });

        // The field named person holds the radio_company button and company holds radio_person;
        // both share this listener, which branches on the view id, so only the ids decide the
        // page.
        person = (RadioButton) findViewById(R.id.radio_company);
        company = (RadioButton) findViewById(R.id.radio_person);
        person.setOnCheckedChangeListener(this);
        company.setOnCheckedChangeListener(this);

        mViewPager = (IndexViewPager) findViewById(R.id.viewPager_msg);
        fragmentPerson = new FragmentPerson();
        fragmentCompany = new FragmentCompany();
        // Insertion order fixes the page indexes: the personal fragment is page 0 and the company
        // fragment page 1, matching the switch below.
        mBaseFragmentList.add(fragmentPerson);
        mBaseFragmentList.add(fragmentCompany);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Checking a button after the adapter is set fires onCheckedChanged, which moves the pager
        // to the matching page.
        if (getIntent().getBooleanExtra(isShowCompany, false)) {

            ((RadioButton) findViewById(R.id.radio_company)).setChecked(true);
        } else {

            ((RadioButton) findViewById(R.id.radio_person)).setChecked(true);
        }
    }

    @Override
    public void bindView() {


    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.radio_person:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.radio_company:
                    mViewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
