/*
 * Binds the transaction screen's recycler view field to its layout view, and nulls it again on
 * unbind. Each binding is meant to be bound once and unbound once.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnTransactionDetailActivity_ViewBinding implements Unbinder {
  private HnTransactionDetailActivity target;

  @UiThread
  public HnTransactionDetailActivity_ViewBinding(HnTransactionDetailActivity target) {
    // With no root given, the search starts at the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnTransactionDetailActivity_ViewBinding(HnTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnTransactionDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
