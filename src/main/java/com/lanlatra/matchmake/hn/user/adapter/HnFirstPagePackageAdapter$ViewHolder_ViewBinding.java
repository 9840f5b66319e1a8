/*
 * Binds and releases the single image view of a HnFirstPagePackageAdapter.ViewHolder through
 * ButterKnife, looking it up by id in the row view and clearing it on unbind.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnFirstPagePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HnFirstPagePackageAdapter.ViewHolder target;

    @UiThread
    public HnFirstPagePackageAdapter$ViewHolder_ViewBinding(
            HnFirstPagePackageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIconV = Utils
                .findRequiredViewAsType(source, R.id.hii_image, "field 'mIconV'",
                        ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnFirstPagePackageAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the first call nulls target. The constructor's lookup
        // likewise throws if the id is missing from the row layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconV = null;
    }
}
