/*
 * Empty activity: initView, bindView and initVar do nothing, so nothing is set up or shown.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.os.Bundle;

import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * 红娘首页详情
 */
public class HongNiangShouYeActivity extends ToolBarActivity {

    @Override
    public void initView() {

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
