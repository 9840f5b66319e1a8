/*
 * Binds the fragment's order list view. The constructor finds pub_recyclerview_activity in the
 * inflated layout and stores it in mPeopleRecylerView, and unbind clears that field again.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnOrderFragment_ViewBinding implements Unbinder {
  private HnOrderFragment target;

  @UiThread
  public HnOrderFragment_ViewBinding(HnOrderFragment target, View source) {
    this.target = target;

    target.mPeopleRecylerView = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'mPeopleRecylerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnOrderFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPeopleRecylerView = null;
  }
}
