/*
 * Shows a static screen: initView inflates activity_hn_care and sets the who_care title, while
 * bindView and initVar do nothing.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.os.Bundle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class HnCareActivity extends ToolBarActivity {


    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_care);
        setTitle(R.string.who_care);

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
