/*
 * Binds HnAllCustomFragment's recyclerView and mHintTV to the views with ids fhsm_recycleview and
 * fhsm_hint inside the given source view, failing if either is missing or of the wrong type.
 * unbind clears both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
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

public class HnAllCustomFragment_ViewBinding implements Unbinder {
  private HnAllCustomFragment target;

  @UiThread
  public HnAllCustomFragment_ViewBinding(HnAllCustomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.fhsm_hint, "field 'mHintTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HnAllCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHintTV = null;
  }
}
