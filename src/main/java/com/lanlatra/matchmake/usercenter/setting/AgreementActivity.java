/*
 * Shows the user agreement as a static screen: it only loads a fixed layout and title, with no
 * input or network calls.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.os.Bundle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class AgreementActivity extends ToolBarActivity {
    private static final boolean DEBUG = true;
    private static final String TAG = AgreementActivity.class.getSimpleName();
    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement);
        setTitle(R.string.user_agreement);
    }

    @Override
    public void bindView() {

    }
}
