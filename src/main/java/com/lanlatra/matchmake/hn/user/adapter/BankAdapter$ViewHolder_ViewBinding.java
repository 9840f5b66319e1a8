/*
 * Binds and releases the four views of a BankAdapter.ViewHolder through ButterKnife. The
 * constructor looks up each view by id in the row view and stores it in the holder, and unbind
 * clears those fields again.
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

public class BankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankAdapter.ViewHolder target;

    @UiThread
    public BankAdapter$ViewHolder_ViewBinding(BankAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent from the inflated view, so every id here must exist in the row layout.
        target.mIconIV = Utils
                .findRequiredViewAsType(source, R.id.ibc_iv_icon, "field 'mIconIV'",
                        ImageView.class);
        target.mNameTV = Utils
                .findRequiredViewAsType(source, R.id.ibc_tv_name, "field 'mNameTV'",
                        TextView.class);
        target.mIsDefaultTV = Utils
                .findRequiredViewAsType(source, R.id.ibc_tv_is_default,
                        "field 'mIsDefaultTV'", TextView.class);
        target.mCarNumTV = Utils
                .findRequiredViewAsType(source, R.id.ibc_card_num, "field 'mCarNumTV'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAdapter.ViewHolder target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIV = null;
        target.mNameTV = null;
        target.mIsDefaultTV = null;
        target.mCarNumTV = null;
    }
}
