/*
 * Displays the user agreement screen: initView inflates the agreement layout and sets the toolbar
 * title, while bindView and initVar do nothing.
 */
package com.lanlatra.matchmake.login.register;

import android.os.Bundle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class AgreementActivity extends ToolBarActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement);
        getMTitleTV().setText("用户协议");
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
