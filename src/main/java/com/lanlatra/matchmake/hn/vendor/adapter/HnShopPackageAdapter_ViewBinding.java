/*
 * Connects HnShopPackageAdapter's annotated view fields to views found by id under a given root
 * view, and clears them again. The constructor assigns the six fields from source, and unbind sets
 * the same six back to null, so each binding is undone by exactly one unbind.
 */
package com.lanlatra.matchmake.hn.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemView;

public class HnShopPackageAdapter_ViewBinding implements Unbinder {
  private HnShopPackageAdapter target;

  @UiThread
  public HnShopPackageAdapter_ViewBinding(HnShopPackageAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // goes into the message.
    target.shopPackageIcon = Utils.findRequiredViewAsType(source, R.id.shop_package_icon, "field 'shopPackageIcon'", ImageView.class);
    target.vipEnjoy = Utils.findRequiredViewAsType(source, R.id.vip_enjoy, "field 'vipEnjoy'", TextView.class);
    target.basePrice = Utils.findRequiredViewAsType(source, R.id.base_price, "field 'basePrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.setItemViewChildInfo = Utils.findRequiredViewAsType(source, R.id.setItemView_child_info, "field 'setItemViewChildInfo'", SetItemView.class);
    target.hnSetDiscountprice = Utils.findRequiredViewAsType(source, R.id.hn_set_discountprice, "field 'hnSetDiscountprice'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnShopPackageAdapter target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopPackageIcon = null;
    target.vipEnjoy = null;
    target.basePrice = null;
    target.price = null;
    target.setItemViewChildInfo = null;
    target.hnSetDiscountprice = null;
  }
}
