/*
 * Connects an ExchangeIntegralMallAdapter.ViewHolder to the four views of one row. The constructor
 * fills the holder's fields from the source view, and unbind clears them again.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class ExchangeIntegralMallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeIntegralMallAdapter.ViewHolder target;

  @UiThread
  public ExchangeIntegralMallAdapter$ViewHolder_ViewBinding(
      ExchangeIntegralMallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the ID is absent from
    // source or the view is not of the requested class, so a broken layout fails at binding time.
    target.mIntegralTV = Utils.findRequiredViewAsType(source, R.id.iis_tv_integral, "field 'mIntegralTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.iis_tv_content, "field 'mContentTV'", TextView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.iis_tv_tip, "field 'mTipTV'", TextView.class);
    target.mBgRL = Utils.findRequiredViewAsType(source, R.id.iis_rl_bg, "field 'mBgRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeIntegralMallAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralTV = null;
    target.mContentTV = null;
    target.mTipTV = null;
    target.mBgRL = null;
  }
}
