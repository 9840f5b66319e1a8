/*
 * Looks up the title, time and points views of an IntegralDetailAdapter.ViewHolder in a row's
 * source view; unbind clears them.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class IntegralDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailAdapter$ViewHolder_ViewBinding(IntegralDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the ID is missing or
    // the view has another class.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.iir_tv_title, "field 'mTitleTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.iir_tv_time, "field 'mTimeTV'", TextView.class);
    target.mIntegralTV = Utils.findRequiredViewAsType(source, R.id.iir_tv_integral, "field 'mIntegralTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailAdapter.ViewHolder target = this.target;
    // Fails if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mTimeTV = null;
    target.mIntegralTV = null;
  }
}
