/*
 * Binds HnManageShopPackageActivity's UltimateRecyclerView to its recyclerView field and sends
 * toolbar-right clicks to the activity's onClick. unbind undoes both and may run only once.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

/**
 * Binds HnManageShopPackageActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnManageShopPackageActivity_ViewBinding implements Unbinder {
  private HnManageShopPackageActivity target;

  private View viewToolbarRight;

  @UiThread
  public HnManageShopPackageActivity_ViewBinding(HnManageShopPackageActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnManageShopPackageActivity_ViewBinding(final HnManageShopPackageActivity target, View source) {
    this.target = target;

    View view;
    // The two shop fragments' bindings use the same fhsm_recycleview id, each looking it up in its
    // own view tree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnManageShopPackageActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener holds the activity, so it is removed as well as the reference.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
