/*
 * Offers a choice between two screens. Bind goes to SubmitBindAccountActivity and register goes to
 * RegisterActivity. Each receives this activity's intent extras unchanged, so whatever data the
 * caller sent passes on to the chosen screen. This screen stays open on the back stack.
 */
package com.lanlatra.matchmake.ui.login.bind;

import android.content.Intent;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityBindAccountBinding;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class BindAccountActivity extends BaseActivity<ActivityBindAccountBinding> {

    @Override
    protected void initListener() {
        dataBinding.btnBind.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(BindAccountActivity.this, SubmitBindAccountActivity.class);
                // The extras are copied as-is, so the next screen reads the same keys this
                // activity was started with.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });
        dataBinding.btnRegister.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(BindAccountActivity.this, RegisterActivity.class);
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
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
        return R.layout.activity_bind_account;
    }
}
