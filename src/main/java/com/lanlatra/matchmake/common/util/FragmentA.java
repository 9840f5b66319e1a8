/*
 * Shows a vertical UltimateRecyclerView with no adapter. onCreateView inflates activity_fragment,
 * binds pubRecyclerview through ButterKnife and keeps the Unbinder, and onDestroyView releases
 * that binding, so the field is only usable between those two calls.
 */
package com.lanlatra.matchmake.common.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The default page of JokeActivity: an empty list, shown when the caller names no fragment.
 */
public class FragmentA extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared again by unbind in onDestroyView.
     */
    @BindView(R.id.pub_recyclerview_activity)
    UltimateRecyclerView pubRecyclerview;

    private Unbinder unbinder;

    public FragmentA() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // No adapter is ever set here, so the list stays empty; the layout manager only makes rows
        // lay out vertically.
        pubRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers a view destroyed without onCreateView having bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
