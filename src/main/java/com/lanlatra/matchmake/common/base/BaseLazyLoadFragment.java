/*
 * Holds off a page's data load until the page is first shown. onResume and onHiddenChanged both go
 * through lazyLoad, which calls onLoadEnd once per created view while the fragment is not hidden.
 * onDestroyView resets the flag so a rebuilt view loads again.
 */
package com.lanlatra.matchmake.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * @Classname: BaseLazyLoadFragment
 * @Description: 懒加载Fragment，第一次对用户可见时才调用 onLoadEnd() 加载数据
 */
public abstract class BaseLazyLoadFragment<VD extends ViewDataBinding> extends BaseFragment<VD> {

    /**
     * 当前视图是否已加载过数据
     */
    private boolean isLoaded = false;
    /**
     * 所在分页的序号，取自参数 "position"
     */
    protected int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "position" key reads as 0.
            position = getArguments().getInt("position");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown before it is resumed waits for onResume, so the load happens only once.
        if (!hidden && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads its data again.
        isLoaded = false;
    }

    private void lazyLoad() {
        if (!isLoaded && !isHidden()) {
            // The flag is set before onLoadEnd, so later onResume calls, such as after returning
            // from another page, do not load again.
            isLoaded = true;
            onLoadEnd();
        }
    }

    /**
     * 第一次可见时调用
     */
    public void onLoadEnd() {
    }
}
