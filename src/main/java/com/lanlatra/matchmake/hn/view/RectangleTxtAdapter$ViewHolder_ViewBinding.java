/*
 * Binds the holder's single text view to the irt_content view of an inflated row, then clears that
 * field and its own reference to the holder on unbind.
 */
package com.lanlatra.matchmake.hn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class RectangleTxtAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RectangleTxtAdapter.ViewHolder target;

    @UiThread
    public RectangleTxtAdapter$ViewHolder_ViewBinding(RectangleTxtAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.irt_content, "field 'mContentTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RectangleTxtAdapter.ViewHolder target = this.target;
        // The target reference is cleared on the first call, so a second unbind finds null and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTV = null;
    }
}
