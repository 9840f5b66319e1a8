/*
 * Screen that hosts a single ActivityFragment. Its title bar only gets a right-hand more icon,
 * with no click handling attached here, and no listeners, model loading or post-load work are
 * added.
 */
package com.lanlatra.matchmake.ui.dynamic.partner;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class Activity extends BaseActivityWithFragment<ActivityFragment> {

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setIvRight(R.mipmap.ic_more);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

    @Override
    public Class<ActivityFragment> onInitFragment() {
        return ActivityFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(ActivityFragment fragment) {

    }
}
