/*
 * Looks up the avatar and VIP badge views inside a HeadAdapter row by id and stores them on its
 * ViewHolder through ButterKnife's Utils, then sets both fields back to null on unbind.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadAdapter.ViewHolder target;

  @UiThread
  public HeadAdapter$ViewHolder_ViewBinding(HeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mHeadIV'", ImageView.class);
    target.mVipIV = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'mVipIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null, so a
    // holder's bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mVipIV = null;
  }
}
