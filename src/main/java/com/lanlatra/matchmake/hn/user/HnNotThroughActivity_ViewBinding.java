/*
 * Binds HnNotThroughActivity's avatar image and five contact text views for ButterKnife. The
 * constructors look up each id under the decor view or a given root and assign it to the matching
 * activity field, and unbind nulls them all. An instance that is already unbound throws on any
 * further unbind call.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnNotThroughActivity_ViewBinding implements Unbinder {
  private HnNotThroughActivity target;

  @UiThread
  public HnNotThroughActivity_ViewBinding(HnNotThroughActivity target) {
    // Using the decor view as the root requires setContentView to have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnNotThroughActivity_ViewBinding(HnNotThroughActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The first absent view
    // stops the constructor, so the fields after it stay unset.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.ahnt_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.ahnt_tv_shop_name, "field 'mShopNameTV'", TextView.class);
    target.mLinkNameTV = Utils.findRequiredViewAsType(source, R.id.ahnt_tv_link_name, "field 'mLinkNameTV'", TextView.class);
    target.mLinkPhoneTV = Utils.findRequiredViewAsType(source, R.id.ahnt_tv_link_phone, "field 'mLinkPhoneTV'", TextView.class);
    target.mLinkSexTV = Utils.findRequiredViewAsType(source, R.id.ahnt_tv_link_sex, "field 'mLinkSexTV'", TextView.class);
    target.mLinkLocationTV = Utils.findRequiredViewAsType(source, R.id.ahnt_tv_link_location, "field 'mLinkLocationTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnNotThroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mShopNameTV = null;
    target.mLinkNameTV = null;
    target.mLinkPhoneTV = null;
    target.mLinkSexTV = null;
    target.mLinkLocationTV = null;
  }
}
