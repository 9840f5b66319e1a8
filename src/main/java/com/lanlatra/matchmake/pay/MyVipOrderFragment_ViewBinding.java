/*
 * ButterKnife binding: on construction it finds the required myorder_list view in the given root
 * and stores it on the fragment, and unbind clears that field.
 */
package com.lanlatra.matchmake.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class MyVipOrderFragment_ViewBinding implements Unbinder {
    private MyVipOrderFragment target;

    @UiThread
    public MyVipOrderFragment_ViewBinding(MyVipOrderFragment target, View source) {
        this.target = target;

        target.myorder_list = Utils.findRequiredViewAsType(source, R.id.myorder_list, "field 'myorder_list'", UltimateRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVipOrderFragment target = this.target;
        // A second unbind fails here, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myorder_list = null;
    }
}
