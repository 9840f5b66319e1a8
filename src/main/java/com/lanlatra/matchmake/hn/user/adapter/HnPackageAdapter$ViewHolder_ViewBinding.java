/*
 * Binds and releases the four views of a HnPackageAdapter.ViewHolder through ButterKnife. The
 * name, description, price and icon views are found by id in the row view and stored in the
 * holder, and unbind sets them back to null.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HnPackageAdapter.ViewHolder target;

    @UiThread
    public HnPackageAdapter$ViewHolder_ViewBinding(HnPackageAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if its id is missing, so
        // the row layout must contain all four ids.
        target.nNameTV = Utils
                .findRequiredViewAsType(source, R.id.ihp_tv_name, "field 'nNameTV'",
                        TextView.class);
        target.mDescriptionTV = Utils
                .findRequiredViewAsType(source, R.id.ihp_tv_description,
                        "field 'mDescriptionTV'", TextView.class);
        target.mPriceTV = Utils
                .findRequiredViewAsType(source, R.id.ihp_tv_price, "field 'mPriceTV'",
                        TextView.class);
        target.mIconV = Utils
                .findRequiredViewAsType(source, R.id.ihp_iv_icon, "field 'mIconV'",
                        ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnPackageAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nNameTV = null;
        target.mDescriptionTV = null;
        target.mPriceTV = null;
        target.mIconV = null;
    }
}
