/*
 * Connects ChooseHnActivity's recyclerView field to the view with id fhsm_recycleview and clears
 * it again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if the view is missing or of another type. unbind nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class ChooseHnActivity_ViewBinding implements Unbinder {
  private ChooseHnActivity target;

  @UiThread
  public ChooseHnActivity_ViewBinding(ChooseHnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHnActivity_ViewBinding(ChooseHnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseHnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
