/*
 * Fills the three view fields of a ShopItemAdapter row holder from the row's view, and clears them
 * again. The constructor needs all three ids present under source. unbind() nulls the fields and
 * its stored holder, so a second unbind() throws.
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

public class ShopItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopItemAdapter.ViewHolder target;

  @UiThread
  public ShopItemAdapter$ViewHolder_ViewBinding(ShopItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.his_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mTittleTV = Utils.findRequiredViewAsType(source, R.id.his_tv_tittle, "field 'mTittleTV'", TextView.class);
    // The rating view must be the app's own RatingBar class; a view with this id of any other
    // class fails the required lookup.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.his_ratingbar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIV = null;
    target.mTittleTV = null;
    target.ratingBar = null;
  }
}
