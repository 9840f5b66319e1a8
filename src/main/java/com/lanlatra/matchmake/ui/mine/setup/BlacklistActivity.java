/*
 * Hosts BlackListFragment as this screen's content under a title bar reading "黑名单".
 */
package com.lanlatra.matchmake.ui.mine.setup;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class BlacklistActivity extends BaseActivityWithFragment<BlackListFragment> {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

    @Override
    public void onFragmentLoadEnd(BlackListFragment fragment) {

    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("黑名单");
    }

    @Override
    public Class<BlackListFragment> onInitFragment() {
        return BlackListFragment.class;
    }

}
