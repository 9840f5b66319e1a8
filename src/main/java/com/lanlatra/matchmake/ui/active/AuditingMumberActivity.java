/*
 * Opens the review list for activity members by hosting an AuditingMumberFragment through the
 * shared fragment-hosting base. The title is fixed, unlike the activity list's title, which
 * depends on an intent extra. The load-end, listener and model hooks are left empty.
 */
package com.lanlatra.matchmake.ui.active;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 活动成员审核列表界面
 */

public class AuditingMumberActivity extends BaseActivityWithFragment<AuditingMumberFragment> {
    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("活动成员审核");
    }

    @Override
    public Class<AuditingMumberFragment> onInitFragment() {
        return AuditingMumberFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(final AuditingMumberFragment fragment) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }


}
