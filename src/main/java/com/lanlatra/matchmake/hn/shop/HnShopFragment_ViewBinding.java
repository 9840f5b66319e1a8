/*
 * Binds HnShopFragment's UltimateRecyclerView to its recyclerView field and nulls it again in
 * unbind, which throws if run twice.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

/**
 * Binds HnShopFragment's views from its @BindView annotations, and undoes them in unbind.
 */
public class HnShopFragment_ViewBinding implements Unbinder {
  private HnShopFragment target;

  /**
   * A fragment has no window, so there is only this constructor. The source must be the view tree
   * the fragment inflated, and it must contain fhsm_recycleview.
   */
  @UiThread
  public HnShopFragment_ViewBinding(HnShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
