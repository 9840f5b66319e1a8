/*
 * Hosts one fragment under a toolbar title, with both the fragment class and the title read from
 * the launching intent. initVar reads the two extras, initView sets the layout, and bindView shows
 * the title and places a new instance of the fragment class into fragment_content. A back press
 * goes to an optional OnBackListener, which then fully replaces the default back handling.
 */
package com.lanlatra.matchmake.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.FragmentA;

public class JokeActivity extends ToolBarActivity {
    public static final String INTENT_DATA_TITLE = "intent_data_title";

    public static final String INTENT_DATA_FRAGMENT = "intent_data_fragment";

    /**
     * FragmentA is only the value before initVar runs; initVar overwrites it with whatever the
     * intent extra holds, even null.
     */
    Class<? extends Fragment> framentClass = FragmentA.class;

    //fragment content title
    String title;
    OnBackListener onBackListener;

    @Override
    public void initView() {
        setContentView(R.layout.activity_joke);
    }

    @Override
    public void bindView() {
        setStringTitle(title);
        setDefaultFragment();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        title = this.getIntent().getStringExtra(INTENT_DATA_TITLE);
        // bindView relies on title and framentClass set here, so initVar has to run before
        // bindView.
        framentClass = (Class<? extends Fragment>)
                this.getIntent().getSerializableExtra(INTENT_DATA_FRAGMENT);
    }

    /**
     * 设置fragement
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            // newInstance needs a public no-arg constructor; if reflection fails, the error is
            // printed and the container stays empty.
            Fragment mWeixin = framentClass.newInstance();
            transaction.replace(R.id.fragment_content, mWeixin);
            transaction.commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When a listener is set, the activity neither finishes nor pops anything itself; the
        // listener owns the whole back action.
        if (onBackListener != null) {
            onBackListener.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    public OnBackListener getOnBackListener() {
        return onBackListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onBackPress();
    }
}
