/*
 * Contract for a fragment set up in three steps: prepare its variables, inflate its root view from
 * the given inflater and container, then bind views.
 */
package com.lanlatra.matchmake.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 初始化
 */
public interface IFragmentAcyncInitable {

    public abstract void initVar();
    
    public abstract View initView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState);

    public abstract void bindView();
    
}
