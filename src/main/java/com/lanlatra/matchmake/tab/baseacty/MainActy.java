package com.lanlatra.matchmake.tab.baseacty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.gathering.GroupFragment;
import com.lanlatra.matchmake.tab.lotluck.LotLuckFragment;

/**
 * Main screen of the oldest generation (after tab/user/login/LoginActy): the bottom tabs switch
 * between 缘分 (LotLuckFragment, the cards to draw) and 联谊 (GroupFragment, socials and
 * activities). The "id" extra picks the tab: "1" opens 联谊, anything else 缘分. The fragments are
 * kept and shown or hidden, so each keeps its state.
 */
public class MainActy extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * True until LotLuckFragment has received a non-empty page; afterwards it restores the cached
     * page at lotLuckIndex instead of asking again.
     */
    public static boolean isLotluckLoad = true;

    /**
     * The card LotLuckFragment showed when it was left.
     */
    public static int lotLuckIndex = 0;

    private final Fragment[] mFragments = new Fragment[2];
    private int mCurrentIndex = -1;
    private RadioGroup mTabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_main);
        Fragment lotLuck = getSupportFragmentManager().findFragmentByTag("tab0");
        mFragments[0] = lotLuck != null ? lotLuck : new LotLuckFragment();
        // GroupFragment puts its lists with the activity's framework FragmentManager.
        Fragment group = getSupportFragmentManager().findFragmentByTag("tab1");
        mFragments[1] = group != null ? group : new GroupFragment(getFragmentManager());
        mTabGroup = (RadioGroup) findViewById(R.id.amain_rg_tab);
        mTabGroup.setOnCheckedChangeListener(this);
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        String id = intent == null ? null : intent.getStringExtra("id");
        int checkedId = "1".equals(id) ? R.id.amain_rb_group : R.id.amain_rb_lotluck;
        if (mTabGroup.getCheckedRadioButtonId() == checkedId) {
            onCheckedChanged(mTabGroup, checkedId);
        } else {
            ((RadioButton) findViewById(checkedId)).setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.amain_rb_group) {
            showFragment(1);
        } else if (checkedId == R.id.amain_rb_lotluck) {
            showFragment(0);
        }
    }

    private void showFragment(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragments[1 - index].isAdded()) {
            transaction.hide(mFragments[1 - index]);
        }
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.amain_fl_content, mFragments[index], "tab" + index);
        }
        transaction.show(mFragments[index]);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }
}
