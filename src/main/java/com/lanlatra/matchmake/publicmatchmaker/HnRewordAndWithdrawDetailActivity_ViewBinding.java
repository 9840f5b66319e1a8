/*
 * Finds the activity's recycler view by the id ar_recycleview, assigns it to the activity's
 * recyclerView field, and clears that field on unbind.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnRewordAndWithdrawDetailActivity_ViewBinding implements Unbinder {
  private HnRewordAndWithdrawDetailActivity target;

  @UiThread
  public HnRewordAndWithdrawDetailActivity_ViewBinding(HnRewordAndWithdrawDetailActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnRewordAndWithdrawDetailActivity_ViewBinding(HnRewordAndWithdrawDetailActivity target,
                                                       View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an
    // UltimateRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRewordAndWithdrawDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
