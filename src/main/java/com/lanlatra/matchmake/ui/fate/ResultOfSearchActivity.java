/*
 * Hosts a ResultOfSearchFragment under a title bar reading 搜索结果 (search results), with no extra
 * model, listener or post-load setup.
 */
package com.lanlatra.matchmake.ui.fate;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class ResultOfSearchActivity extends BaseActivityWithFragment<ResultOfSearchFragment> {
    @Override
    public void onInitTitleBar(TitleBar mtitleBar) {
        mtitleBar.setTitle("搜索结果");
    }

    @Override
    public void onFragmentLoadEnd(ResultOfSearchFragment mfragment) {

    }

    @Override
    public Class<ResultOfSearchFragment> onInitFragment() {
        return ResultOfSearchFragment.class;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }
}
