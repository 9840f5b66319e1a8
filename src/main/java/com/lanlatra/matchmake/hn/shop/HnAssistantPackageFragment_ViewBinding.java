/*
 * Connects the fragment's two view fields to the inflated layout and later releases them. The
 * constructor looks up the list and the hint views by id and fails if either is missing or has the
 * wrong type. unbind sets both fields and its own target to null.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnAssistantPackageFragment_ViewBinding implements Unbinder {
  private HnAssistantPackageFragment target;

  @UiThread
  public HnAssistantPackageFragment_ViewBinding(HnAssistantPackageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.fhsm_hint, "field 'mHintTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAssistantPackageFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHintTV = null;
  }
}
