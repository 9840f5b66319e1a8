/*
 * Assigns the six views of the set-price layout to HnSetPriceActivity's @BindView fields by id,
 * and clears those fields in unbind(). No listeners are attached here, because the activity sets
 * the save button's click handler itself in bindView(). Each lookup is required, so a missing id
 * or a wrong view type throws while binding.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnSetPriceActivity_ViewBinding implements Unbinder {
  private HnSetPriceActivity target;

  @UiThread
  public HnSetPriceActivity_ViewBinding(HnSetPriceActivity target) {
    // The decor view lets the lookups search the whole window, which is why the activity calls
    // ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnSetPriceActivity_ViewBinding(HnSetPriceActivity target, View source) {
    this.target = target;

    target.shopPackageIcon = Utils.findRequiredViewAsType(source, R.id.shop_package_icon, "field 'shopPackageIcon'", ImageView.class);
    target.vipEnjoy = Utils.findRequiredViewAsType(source, R.id.vip_enjoy, "field 'vipEnjoy'", TextView.class);
    target.basePrice = Utils.findRequiredViewAsType(source, R.id.base_price, "field 'basePrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.hnEtPrice = Utils.findRequiredViewAsType(source, R.id.hn_et_price, "field 'hnEtPrice'", EditText.class);
    target.hnSetPriceSave = Utils.findRequiredViewAsType(source, R.id.hn_set_price_save, "field 'hnSetPriceSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSetPriceActivity target = this.target;
    // Guards against double unbinding: after the first call target is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopPackageIcon = null;
    target.vipEnjoy = null;
    target.basePrice = null;
    target.price = null;
    target.hnEtPrice = null;
    target.hnSetPriceSave = null;
  }
}
