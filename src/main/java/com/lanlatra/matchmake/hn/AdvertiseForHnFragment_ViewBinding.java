/*
 * Looks up the hn_rcv RecyclerView in the fragment's view and assigns it to the field, then clears
 * that field again on unbind.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class AdvertiseForHnFragment_ViewBinding implements Unbinder {
    private AdvertiseForHnFragment target;

    @UiThread
    public AdvertiseForHnFragment_ViewBinding(AdvertiseForHnFragment target, View source) {
        this.target = target;

        target.hn_rcv = Utils.findRequiredViewAsType(source, R.id.hn_rcv, "field 'hn_rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertiseForHnFragment target = this.target;
        // Unbinding a second time throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view reference is dropped here; the fragment keeps its other fields.
        target.hn_rcv = null;
    }
}
