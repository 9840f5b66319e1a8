/*
 * Screen for the user's work platform; it only turns off the translucent status bar before
 * BaseActivity's creation and leaves the setup hooks empty.
 */
package com.lanlatra.matchmake.usercenter.workplatform;

import android.os.Bundle;

import com.lanlatra.matchmake.common.BaseActivity;

/**
 * 我的-工作平台
 */
public class WorkPlatformActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when BaseActivity.onCreate
        // runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindView() {
    }
}
