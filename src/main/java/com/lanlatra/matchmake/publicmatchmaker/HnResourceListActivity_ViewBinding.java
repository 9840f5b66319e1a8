/*
 * Binds HnResourceListActivity's recyclerView field to the view with id ar_recycleview, using the
 * window's decor view when no root is given. unbind clears the field and throws on a second call.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnResourceListActivity_ViewBinding implements Unbinder {
  private HnResourceListActivity target;

  @UiThread
  public HnResourceListActivity_ViewBinding(HnResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnResourceListActivity_ViewBinding(HnResourceListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an UltimateRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnResourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
