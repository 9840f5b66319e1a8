/*
 * Connects LinkHnActivity's recyclerView field to the view with that id and clears it on unbind.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class LinkHnActivity_ViewBinding implements Unbinder {
    private LinkHnActivity target;

    @UiThread
    public LinkHnActivity_ViewBinding(LinkHnActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkHnActivity_ViewBinding(LinkHnActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an UltimateRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkHnActivity target = this.target;
        // Unbinding twice throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
