/*
 * Looks up the seven view fields of a ShopMatchmakerAdapter row holder under the row view, and
 * later clears them. Every lookup is required and happens in the constructor. unbind() nulls the
 * fields and the stored holder, so it can succeed only once.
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
import com.lanlatra.matchmake.common.view.RatingBar;

public class ShopMatchmakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMatchmakerAdapter.ViewHolder target;

  @UiThread
  public ShopMatchmakerAdapter$ViewHolder_ViewBinding(ShopMatchmakerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.ism_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_name, "field 'mNameTV'", TextView.class);
    target.mRemoveOffTV = Utils.findRequiredViewAsType(source, R.id.ism_remove_off, "field 'mRemoveOffTV'", TextView.class);
    target.mUnbindTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_unbind, "field 'mUnbindTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_age, "field 'mAgeTV'", TextView.class);
    target.mNumTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_num, "field 'mNumTV'", TextView.class);
    // This id must match the holder's @BindView for mRatingBar and resolve to the app's RatingBar
    // class, or the lookup throws.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ahs_ratingbar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMatchmakerAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mRemoveOffTV = null;
    target.mUnbindTV = null;
    target.mAgeTV = null;
    target.mNumTV = null;
    target.mRatingBar = null;
  }
}
