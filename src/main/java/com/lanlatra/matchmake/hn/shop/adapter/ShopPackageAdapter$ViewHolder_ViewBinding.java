/*
 * Binds the six view fields of a ShopPackageAdapter.ViewHolder, including its nested
 * NoScrollRecyclerView, to children of an item view found by resource id. The constructor looks up
 * and casts each view; unbind nulls every field and the stored target. After unbind the target is
 * null, so calling it again throws instead of clearing a second time.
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
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class ShopPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopPackageAdapter.ViewHolder target;

  @UiThread
  public ShopPackageAdapter$ViewHolder_ViewBinding(ShopPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist under source with the given class, otherwise the lookup fails and names
    // the field in its message.
    target.mTitleHintTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_hint_title, "field 'mTitleHintTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.isp_iv_delete, "field 'mDeleteIV'", ImageView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.isp_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_title, "field 'mTitleTV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.isp_tv_price, "field 'mPriceTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.isp_recyclview, "field 'recyclerView'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPackageAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleHintTV = null;
    target.mDeleteIV = null;
    target.mIconIV = null;
    target.mTitleTV = null;
    target.mPriceTV = null;
    target.recyclerView = null;
  }
}
