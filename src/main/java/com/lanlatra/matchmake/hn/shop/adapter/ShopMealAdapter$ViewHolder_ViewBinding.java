/*
 * Binds the six view fields of a ShopMealAdapter.ViewHolder to children of an item view, looked up
 * by resource id, and clears them again. The constructor finds each id under source and casts it
 * to the widget type the field needs. unbind nulls those fields and the stored target, so the
 * holder stops referencing its views and a second unbind is refused.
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

public class ShopMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMealAdapter.ViewHolder target;

  @UiThread
  public ShopMealAdapter$ViewHolder_ViewBinding(ShopMealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given class; the quoted field name goes
    // into the error raised when it is missing or of another type.
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.ism_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.ism_root, "field 'mRootLL'", LinearLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_title, "field 'mTitleTV'", TextView.class);
    target.mBoughtNumV = Utils.findRequiredViewAsType(source, R.id.ism_tv_bought_num, "field 'mBoughtNumV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_price, "field 'mPriceTV'", TextView.class);
    target.mOrdinaryPriceTV = Utils.findRequiredViewAsType(source, R.id.ism_tv_ordinary_price, "field 'mOrdinaryPriceTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMealAdapter.ViewHolder target = this.target;
    // target is copied to a local before being cleared, so after the first unbind the field is
    // null and any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIV = null;
    target.mRootLL = null;
    target.mTitleTV = null;
    target.mBoughtNumV = null;
    target.mPriceTV = null;
    target.mOrdinaryPriceTV = null;
  }
}
