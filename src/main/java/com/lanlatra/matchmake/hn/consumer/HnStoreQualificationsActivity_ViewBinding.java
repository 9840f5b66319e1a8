/*
 * Binds the activity's annotated view fields to views under its root and wires the QR row's clicks
 * to onQr. Binding fails with an exception if any required id is missing or has the wrong type.
 * unbind clears every field and the click listener, and may run only once.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.renneza.view.SetItemTxtViewHint;
import com.renneza.view.SetItemView;

public class HnStoreQualificationsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; cleared on unbind to mark the bindings as gone.
   */
  private HnStoreQualificationsActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the target's field has been
   * cleared.
   */
  private View storeQrView;

  @UiThread
  public HnStoreQualificationsActivity_ViewBinding(HnStoreQualificationsActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // initView does before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnStoreQualificationsActivity_ViewBinding(final HnStoreQualificationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.hnSetInfoPic = Utils.findRequiredViewAsType(source, R.id.hn_pic, "field 'hnSetInfoPic'", ImageView.class);
    target.hnShopName = Utils.findRequiredViewAsType(source, R.id.hn_shop_name, "field 'hnShopName'", TextView.class);
    target.hnPromiseMoney = Utils.findRequiredViewAsType(source, R.id.hn_promise_money, "field 'hnPromiseMoney'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ahs_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.ahs_tv_collect_num, "field 'collectNumber'", TextView.class);
    target.mContactNameSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_contact_name, "field 'mContactNameSetItem'", SetItemTxtViewHint.class);
    target.mContactPhoneSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_contact_phone, "field 'mContactPhoneSetItem'", SetItemTxtViewHint.class);
    target.mStoreFoundTimeSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_store_found_time, "field 'mStoreFoundTimeSetItem'", SetItemTxtViewHint.class);
    target.mStoreDepositSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_store_deposit, "field 'mStoreDepositSetItem'", SetItemTxtViewHint.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a SetItemView.
    view = Utils.findRequiredView(source, R.id.setItem_store_qr, "field 'mStoreQrSetItem' and method 'onQr'");
    target.mStoreQrSetItem = Utils.castView(view, R.id.setItem_store_qr, "field 'mStoreQrSetItem'", SetItemView.class);
    storeQrView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do not
    // call onQr several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnStoreQualificationsActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnSetInfoPic = null;
    target.hnShopName = null;
    target.hnPromiseMoney = null;
    target.ratingBar = null;
    target.collectNumber = null;
    target.mContactNameSetItem = null;
    target.mContactPhoneSetItem = null;
    target.mStoreFoundTimeSetItem = null;
    target.mStoreDepositSetItem = null;
    target.mStoreQrSetItem = null;

    // Removing the listener drops its reference to the target, so the row view no longer keeps the
    // activity reachable.
    storeQrView.setOnClickListener(null);
    storeQrView = null;
  }
}
