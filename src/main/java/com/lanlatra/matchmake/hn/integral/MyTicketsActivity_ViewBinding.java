/*
 * Binds MyTicketsActivity's listView field to the ListView with id amt_listview and clears it on
 * unbind. The one-argument constructor looks the view up in the window's decor view.
 */
package com.lanlatra.matchmake.hn.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class MyTicketsActivity_ViewBinding implements Unbinder {
    private MyTicketsActivity target;

    @UiThread
    public MyTicketsActivity_ViewBinding(MyTicketsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTicketsActivity_ViewBinding(MyTicketsActivity target, View source) {
        this.target = target;

        // Throws if amt_listview is absent from the layout or is not a ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.amt_listview, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
