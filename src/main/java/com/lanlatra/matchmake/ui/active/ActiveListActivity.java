/*
 * Shows the activity list by hosting an ActiveListFragment through the shared fragment-hosting
 * base. It sets the title from the "isSelf" intent extra. The other hooks do nothing.
 */
package com.lanlatra.matchmake.ui.active;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 活动列表界面
 */

public class ActiveListActivity extends BaseActivityWithFragment<ActiveListFragment> {
    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        // If the "isSelf" extra is missing it reads as false, so the other user's title is shown.
        boolean isSelf = getIntent().getBooleanExtra("isSelf", false);
        titleBar.setTitle(isSelf ? "我的活动列表" : "ta的活动列表");
    }

    @Override
    public Class<ActiveListFragment> onInitFragment() {
        return ActiveListFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(final ActiveListFragment fragment) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }


}
