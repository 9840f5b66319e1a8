/*
 * Looks up each of the seven views of a package row by resource id and stores it in the matching
 * field of a BasePackageAdapter.ViewHolder. The constructor does all the binding at once. unbind
 * clears the fields again and may run only once per binding.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class BasePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private BasePackageAdapter.ViewHolder target;

  @UiThread
  public BasePackageAdapter$ViewHolder_ViewBinding(BasePackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the row layout or the view has a
    // different type, so a mismatched layout fails here rather than later during binding.
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.isp_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_title, "field 'mTitleTV'", TextView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_hint, "field 'mHintTV'", TextView.class);
    target.mFinalPriceTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_final_price, "field 'mFinalPriceTV'", TextView.class);
    target.mOriginalPriceTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_original, "field 'mOriginalPriceTV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_price, "field 'mPriceTV'", TextView.class);
    target.mFinalPriceLL = Utils.findRequiredViewAsType(source, R.id.ibp_ll_final_price, "field 'mFinalPriceLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePackageAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mIconIV = null;
    target.mTitleTV = null;
    target.mHintTV = null;
    target.mFinalPriceTV = null;
    target.mOriginalPriceTV = null;
    target.mPriceTV = null;
    target.mFinalPriceLL = null;
  }
}
