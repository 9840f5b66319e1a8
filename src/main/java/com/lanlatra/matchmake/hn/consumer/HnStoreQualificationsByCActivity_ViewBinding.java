/*
 * Binds the shop detail activity's views and click handlers for ButterKnife; it is reached through
 * ButterKnife.bind(this) in initView. The constructor finds each required view under the source
 * view and assigns it to the matching activity field; a missing or wrongly typed view throws with
 * the field name in the message. The collect and QR views also get debounced listeners that call
 * onCollect and onQr, and unbind undoes all of this.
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

public class HnStoreQualificationsByCActivity_ViewBinding implements Unbinder {
  private HnStoreQualificationsByCActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set on these two views.
   */
  private View collectView;
  private View qrView;

  @UiThread
  public HnStoreQualificationsByCActivity_ViewBinding(HnStoreQualificationsByCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnStoreQualificationsByCActivity_ViewBinding(final HnStoreQualificationsByCActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ahs_tv_collect, "field 'mCollectTV' and method 'onCollect'");
    target.mCollectTV = Utils.castView(view, R.id.ahs_tv_collect, "field 'mCollectTV'", TextView.class);
    collectView = view;
    // The debouncing listener drops a click that arrives right after another one. This works in
    // addition to the activity disabling the button while a favorite request runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect();
      }
    });
    target.hnReason = Utils.findRequiredViewAsType(source, R.id.hn_reason, "field 'hnReason'", TextView.class);
    target.hnSetInfoPic = Utils.findRequiredViewAsType(source, R.id.hn_pic, "field 'hnSetInfoPic'", ImageView.class);
    target.hnShopName = Utils.findRequiredViewAsType(source, R.id.hn_shop_name, "field 'hnShopName'", TextView.class);
    target.hnPromiseMoney = Utils.findRequiredViewAsType(source, R.id.hn_promise_money, "field 'hnPromiseMoney'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ahs_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.ahs_tv_collect_num, "field 'collectNumber'", TextView.class);
    target.mContactNameSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_contact_name, "field 'mContactNameSetItem'", SetItemTxtViewHint.class);
    target.mContactPhoneSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_contact_phone, "field 'mContactPhoneSetItem'", SetItemTxtViewHint.class);
    target.mStoreFoundTimeSetItem = Utils.findRequiredViewAsType(source, R.id.setItem_store_found_time, "field 'mStoreFoundTimeSetItem'", SetItemTxtViewHint.class);
    view = Utils.findRequiredView(source, R.id.setItem_store_qr, "field 'mStoreQrSetItem' and method 'onQr'");
    target.mStoreQrSetItem = Utils.castView(view, R.id.setItem_store_qr, "field 'mStoreQrSetItem'", SetItemView.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQr();
      }
    });
    target.mStoreDepositTextView = Utils.findRequiredViewAsType(source, R.id.txtView_store_deposit, "field 'mStoreDepositTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnStoreQualificationsByCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectTV = null;
    target.hnReason = null;
    target.hnSetInfoPic = null;
    target.hnShopName = null;
    target.hnPromiseMoney = null;
    target.ratingBar = null;
    target.collectNumber = null;
    target.mContactNameSetItem = null;
    target.mContactPhoneSetItem = null;
    target.mStoreFoundTimeSetItem = null;
    target.mStoreQrSetItem = null;
    target.mStoreDepositTextView = null;

    collectView.setOnClickListener(null);
    collectView = null;
    qrView.setOnClickListener(null);
    qrView = null;
  }
}
