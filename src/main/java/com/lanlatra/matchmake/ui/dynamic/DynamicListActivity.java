/*
 * Hosts OthersDynamicListFragment in the base fragment activity and titles the screen from the
 * intent's "isSelf" flag, which defaults to false: true shows "我的动态", otherwise "ta的动态". The other
 * hooks are empty.
 */
package com.lanlatra.matchmake.ui.dynamic;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 动态列表（我的动态以及TA的动态）
 */
public class DynamicListActivity extends BaseActivityWithFragment<OthersDynamicListFragment> {
    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle((getIntent().getBooleanExtra("isSelf", false)) ? "我的动态" : "ta的动态");
    }

    @Override
    public Class<OthersDynamicListFragment> onInitFragment() {
        return OthersDynamicListFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(OthersDynamicListFragment fragment) {

    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }
}
