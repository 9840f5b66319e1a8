/*
 * Connects HnShopPackageFragment's recyclerView and mHintTV fields to views found by id in the
 * given root, and clears them again on unbind.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnShopPackageFragment_ViewBinding implements Unbinder {
    private HnShopPackageFragment target;

    @UiThread
    public HnShopPackageFragment_ViewBinding(HnShopPackageFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is of
        // another type; the text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
        target.mHintTV = Utils.findRequiredViewAsType(source, R.id.fhsm_hint, "field 'mHintTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnShopPackageFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mHintTV = null;
    }
}
