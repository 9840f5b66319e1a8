/*
 * Shows a screen whose single link opens an external filing lookup page inside the app's web view.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityFilingBinding;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class FilingActivity extends BaseActivity<ActivityFilingBinding> {

    @Override
    protected void initListener() {
        dataBinding.textview.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Opens the fixed address titled "备案查询" in BaseWeb, passing an empty string and
                // true as the remaining arguments.
                BaseWeb.startActivity(FilingActivity.this,
                        "https://beian.miit.gov.cn/",
                        "备案查询",
                        "",
                        true);
            }
        });
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_filing;
    }

}
