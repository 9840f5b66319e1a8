/*
 * Wires each view field of an HnMatchmakerInPackageAdapter row holder to the view with the
 * matching id inside the row, and later detaches them. The constructor does every lookup at once,
 * so the holder is usable as soon as it returns. unbind() nulls the same eight fields and the
 * stored target, so it can succeed only once per binding.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnMatchmakerInPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets this to null to mark the bindings as cleared.
   */
  private HnMatchmakerInPackageAdapter.ViewHolder target;

  @UiThread
  public HnMatchmakerInPackageAdapter$ViewHolder_ViewBinding(HnMatchmakerInPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception naming
    // the field from the given description, rather than leaving the field null.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.ilm_tv_title, "field 'mTitleTV'", TextView.class);
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.ilm_hn_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ilm_tv_hn_name, "field 'mNameTV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.ilm_tv_final_price, "field 'mPriceTV'", TextView.class);
    target.mDeleteTV = Utils.findRequiredViewAsType(source, R.id.ilm_tv_delete, "field 'mDeleteTV'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.ilm_view, "field 'mView'");
    target.mLinkMatchmakerTV = Utils.findRequiredViewAsType(source, R.id.ilm_tv_link_matchmaker, "field 'mLinkMatchmakerTV'", TextView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.ilm_iv_edit, "field 'mEditIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMatchmakerInPackageAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mPriceTV = null;
    target.mDeleteTV = null;
    target.mView = null;
    target.mLinkMatchmakerTV = null;
    target.mEditIV = null;
  }
}
