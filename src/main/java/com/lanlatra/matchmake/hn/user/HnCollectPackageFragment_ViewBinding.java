/*
 * Connects a fragment's fields to its views for ButterKnife. The constructor finds the recycler
 * view and the hint text inside source and assigns them, and unbind clears them again.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnCollectPackageFragment_ViewBinding implements Unbinder {
  private HnCollectPackageFragment target;

  @UiThread
  public HnCollectPackageFragment_ViewBinding(HnCollectPackageFragment target, View source) {
    this.target = target;

    // The lookup throws if either id is absent from source or belongs to a view of another class,
    // so binding fails at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.fhsm_hint, "field 'mHintTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnCollectPackageFragment target = this.target;
    // Because target is nulled first, a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHintTV = null;
  }
}
