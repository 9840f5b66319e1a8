/*
 * Screen that hosts a single DynamicNoticeFragment under a fixed title bar. The base class is
 * given the fragment class to create, and no listeners, model loading or post-load work are added
 * here.
 */
package com.lanlatra.matchmake.ui.dynamic.notice;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class DynamicNoticeActivity extends BaseActivityWithFragment<DynamicNoticeFragment> {
    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("与我相关");
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

    @Override
    public Class<DynamicNoticeFragment> onInitFragment() {
        return DynamicNoticeFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(DynamicNoticeFragment fragment) {

    }
}
