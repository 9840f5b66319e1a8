/*
 * Binds HnShopPackageActivity's two @BindView fields. The constructor looks up each id under the
 * given root, which defaults to the window's decor view, and assigns the view to the field. unbind
 * clears both fields, and a binding can be cleared only once.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnShopPackageActivity_ViewBinding implements Unbinder {
    private HnShopPackageActivity target;

    @UiThread
    public HnShopPackageActivity_ViewBinding(HnShopPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnShopPackageActivity_ViewBinding(HnShopPackageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
        // quoted field name is used in that error.
        target.hnShopPackageRecyclerview = Utils.findRequiredViewAsType(source, R.id.hn_shopPackage_recyclerview, "field 'hnShopPackageRecyclerview'", UltimateRecyclerView.class);
        target.packageCount = Utils.findRequiredViewAsType(source, R.id.package_count, "field 'packageCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnShopPackageActivity target = this.target;
        // Clearing the target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hnShopPackageRecyclerview = null;
        target.packageCount = null;
    }
}
