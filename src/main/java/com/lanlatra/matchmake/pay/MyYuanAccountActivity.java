/*
 * Shows the account screen titled 我的账户 with a single clickpay button that opens PayActivity;
 * initVar and bindView do nothing.
 */
package com.lanlatra.matchmake.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * 我的账号
 */
public class MyYuanAccountActivity extends ToolBarActivity {


    @Override public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.myyuanaccount_layout);
        getMTitleTV().setText("我的账户");

        findViewById(R.id.clickpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No order data is passed, unlike the pay flow started from the order list.
                startActivity(new Intent(MyYuanAccountActivity.this,PayActivity.class));
            }
        });
    }

    @Override
    public void bindView() {

    }
}
