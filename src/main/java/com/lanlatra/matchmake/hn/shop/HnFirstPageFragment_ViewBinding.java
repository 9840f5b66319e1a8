/*
 * Fills HnFirstPageFragment's five view fields from the inflated fragment layout and clears them
 * again on unbind; no click listeners are attached here.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class HnFirstPageFragment_ViewBinding implements Unbinder {
  private HnFirstPageFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or, for the typed
   * lookups, has another class. So once this returns, every bound field is set.
   */
  @UiThread
  public HnFirstPageFragment_ViewBinding(HnFirstPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhsm_recycleview, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.fhsm_resource = Utils.findRequiredViewAsType(source, R.id.fhsm_resource, "field 'fhsm_resource'", NoScrollRecyclerView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.fhsm_hint, "field 'mHintTV'", TextView.class);
    target.mTxtTV = Utils.findRequiredViewAsType(source, R.id.fhsm_txt, "field 'mTxtTV'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  /**
   * A second call throws because target is already cleared. Nulling the fragment's fields drops
   * its references to the old views while the fragment itself lives on.
   */
  @Override
  @CallSuper
  public void unbind() {
    HnFirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fhsm_resource = null;
    target.mHintTV = null;
    target.mTxtTV = null;
    target.line = null;
  }
}
