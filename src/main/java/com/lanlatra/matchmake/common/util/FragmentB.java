/*
 * Second page of the refresh/load-more screen: a fragment whose view is just the inflated
 * fragment_b layout, with nothing to set up or bind.
 */
package com.lanlatra.matchmake.common.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;

public class FragmentB extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_b, null);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }
}
