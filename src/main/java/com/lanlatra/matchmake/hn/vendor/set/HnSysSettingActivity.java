/*
 * Builds on the parent system-settings screen: once the parent's setup has run, it hides the
 * visibility and block-list rows and forces the logout button visible.
 */
package com.lanlatra.matchmake.hn.vendor.set;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.setting.SysSettingActivity;

public class HnSysSettingActivity extends SysSettingActivity {

    @Override
    public void initView() {
        // Runs first so the parent's views exist before they are hidden or shown here.
        super.initView();
        findViewById(R.id.setItemView_sys_visible).setVisibility(View.GONE);
        findViewById(R.id.setItemView_black_list).setVisibility(View.GONE);
        findViewById(R.id.btn_logout).setVisibility(View.VISIBLE);
    }
}
