/*
 * Hosts CriteriaFragment under a title for the user's partner criteria and hands it null data once
 * it has loaded. The title bar's skip action sets the like_have_edit_info flag to true and opens
 * MainActivity.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.view.View;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.ui.persondata.fragment.CriteriaFragment;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.lanlatra.matchmake.view.TitleBar;

public class CriteriaActivity extends BaseActivityWithFragment<CriteriaFragment> {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("我的择偶条件");
        titleBar.setRightText("跳过");
        titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The flag is written with apply(), an asynchronous save, just before MainActivity
                // is launched.
                ZYApp.getInstance().getSp().edit().putBoolean("like_have_edit_info",true).apply();
                launch(MainActivity.class);
            }
        });
    }

    @Override
    public void onFragmentLoadEnd(CriteriaFragment fragment) {
        fragment.setData(null);
    }

    @Override
    public Class<CriteriaFragment> onInitFragment() {
        return CriteriaFragment.class;//这里注册需要加载的fragment
    }
}
