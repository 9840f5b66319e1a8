/*
 * Hosts UserCharacterTestListFragment as its only fragment and sets the title bar; the intent's
 * isSelf extra, false when absent, picks a title for the viewer's own tests or for another user's.
 */
package com.lanlatra.matchmake.ui.fate.character;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class UserCharacterTestActivity extends BaseActivityWithFragment<UserCharacterTestListFragment> {

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle(getIntent().getBooleanExtra("isSelf", false) ? "我的性格测试" : "ta的性格测试");
    }

    @Override
    public Class<UserCharacterTestListFragment> onInitFragment() {
        return UserCharacterTestListFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(UserCharacterTestListFragment fragment) {

    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }
}
