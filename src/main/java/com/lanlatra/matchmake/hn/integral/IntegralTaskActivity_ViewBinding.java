/*
 * Binds IntegralTaskActivity's listView field to the RecyclerView with id aid_recycleview and
 * clears it again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.lanlatra.matchmake.hn.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
    private IntegralTaskActivity target;

    @UiThread
    public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the view is missing or is not a RecyclerView,
        // naming the field in the message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.aid_recycleview, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralTaskActivity target = this.target;
        // Nulling target on the first unbind makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
