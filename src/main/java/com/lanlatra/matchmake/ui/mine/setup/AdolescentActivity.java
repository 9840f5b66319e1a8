/*
 * Acts as a locking screen for an adolescent mode: the back key does nothing, and the single
 * button turns the mode off and moves to password login.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAdolescentBinding;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AdolescentActivity extends BaseActivity<ActivityAdolescentBinding> {
    @Override
    protected void initListener() {

        dataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The "adolescent_status" flag is cleared before login opens; apply writes it
                // asynchronously.
                ZYApp.getInstance().getSp().edit().putBoolean("adolescent_status", false).apply();
                launch(LoginWithPasswordActivity.class);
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
        return R.layout.activity_adolescent;
    }

    /**
     * Left empty so the back key cannot close this screen; the button is the only way out.
     */
    @Override
    public void onBackPressed() {
    }
}
