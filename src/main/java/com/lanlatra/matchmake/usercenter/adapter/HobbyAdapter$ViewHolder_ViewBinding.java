/*
 * Binds the four view fields of HobbyAdapter.ViewHolder to views in a row by id, and unbind sets
 * them back to null.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HobbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HobbyAdapter.ViewHolder target;

  @UiThread
  public HobbyAdapter$ViewHolder_ViewBinding(HobbyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.ih_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mRightIV = Utils.findRequiredViewAsType(source, R.id.ih_iv_right, "field 'mRightIV'", ImageView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.ih_click_choose, "field 'mTipTV'", TextView.class);
    target.mTagLL = Utils.findRequiredViewAsType(source, R.id.ih_ll_product_tags, "field 'mTagLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbyAdapter.ViewHolder target = this.target;
    // unbind works only once; after it clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIV = null;
    target.mRightIV = null;
    target.mTipTV = null;
    target.mTagLL = null;
  }
}
