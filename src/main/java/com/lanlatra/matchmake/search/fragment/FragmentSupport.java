package com.lanlatra.matchmake.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages of the multi search (people, dynamics, online groups, activities). Setup runs
 * on the main thread in three steps when the view is made: initVar (requests and state), initView
 * (inflates and finds the views, returns the root) and bindView. mActivity is the host, set on
 * attach.
 */
public abstract class FragmentSupport extends Fragment {

    protected static final String TAG = FragmentSupport.class.getSimpleName();

    protected Activity mActivity;
    protected View mRootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initVar();
        mRootView = initView(inflater, container, savedInstanceState);
        bindView();
        return mRootView;
    }

    /**
     * Inflates the page and finds its views; returns the root.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVar();

    protected abstract void bindView();

}
