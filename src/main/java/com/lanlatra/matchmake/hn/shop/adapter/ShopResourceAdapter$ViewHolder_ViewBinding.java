/*
 * Binds the six view fields of a ShopResourceAdapter.ViewHolder to children of an item view by
 * resource id, and clears them on unbind. Each lookup requires the view to be present and of the
 * expected widget class. unbind also nulls the stored target, so only the first call clears the
 * fields and a second one throws.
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

public class ShopResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopResourceAdapter.ViewHolder target;

  @UiThread
  public ShopResourceAdapter$ViewHolder_ViewBinding(ShopResourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or one of another class makes the lookup fail, with the quoted field name in
    // the error.
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.hicr_ll_root, "field 'mRootLL'", LinearLayout.class);
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.hicr_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.hicr_tv_name, "field 'mNameTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.hicr_tv_age, "field 'mAgeTV'", TextView.class);
    target.mEduTV = Utils.findRequiredViewAsType(source, R.id.hicr_tv_edu, "field 'mEduTV'", TextView.class);
    target.mCompanyTypeTV = Utils.findRequiredViewAsType(source, R.id.hicr_tv_company_type, "field 'mCompanyTypeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopResourceAdapter.ViewHolder target = this.target;
    // The local copy lets a repeated unbind be detected: after the first call target is null and
    // this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mAgeTV = null;
    target.mEduTV = null;
    target.mCompanyTypeTV = null;
  }
}
