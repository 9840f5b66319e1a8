/*
 * Fills the month label and nested list fields of an IntegralAdapter.ViewHolder from a row's
 * source view, and clears them again in unbind.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the ID is missing or the view is not of the
    // given class.
    target.mMonthTV = Utils.findRequiredViewAsType(source, R.id.iir_tv_month, "field 'mMonthTV'", TextView.class);
    target.mTipLV = Utils.findRequiredViewAsType(source, R.id.iir_lv_tip, "field 'mTipLV'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthTV = null;
    target.mTipLV = null;
  }
}
