/*
 * Declares three separate activity setup steps; only initVar receives the saved-state Bundle.
 */
package com.lanlatra.matchmake.common;

import android.os.Bundle;

/**
 * activity的界面、变量初始化和绑定分开处理
 */
public interface IActivityAsyncInitable {

    void initView();

    void initVar(Bundle savedInstanceState);

    void bindView();
}
