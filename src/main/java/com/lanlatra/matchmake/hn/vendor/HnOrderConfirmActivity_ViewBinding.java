/*
 * Looks up the order-confirmation views by id, stores them in the fields of
 * HnOrderConfirmActivity, and routes clicks on the commit button to the activity's commit()
 * method. unbind() undoes all of it. Every lookup is required, so ButterKnife throws during
 * construction if an id is missing from the layout or its view has the wrong type. The commit
 * button is kept in its own field because it is the only view given a listener, and unbind() needs
 * it to detach that listener.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnOrderConfirmActivity_ViewBinding implements Unbinder {
  private HnOrderConfirmActivity target;

  private View view2131689949;

  @UiThread
  public HnOrderConfirmActivity_ViewBinding(HnOrderConfirmActivity target) {
    // Passing the window's decor view searches the whole activity layout, so setContentView must
    // already have run when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnOrderConfirmActivity_ViewBinding(final HnOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mZYIdEdt = Utils.findRequiredViewAsType(source, R.id.edtTxt_recipient, "field 'mZYIdEdt'", EditText.class);
    target.mServeObjEdt = Utils.findRequiredViewAsType(source, R.id.edtTxt_serve_obj, "field 'mServeObjEdt'", EditText.class);
    target.mTelEdt = Utils.findRequiredViewAsType(source, R.id.edtTxt_tel, "field 'mTelEdt'", EditText.class);
    target.mStoreNameTxt = Utils.findRequiredViewAsType(source, R.id.txtView_store_name, "field 'mStoreNameTxt'", TextView.class);
    target.txtView_title = Utils.findRequiredViewAsType(source, R.id.txtView_title, "field 'txtView_title'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'logoImg'", ImageView.class);
    target.hnIconImageView = Utils.findRequiredViewAsType(source, R.id.img_hn_icon, "field 'hnIconImageView'", ImageView.class);
    target.hnNameTextView = Utils.findRequiredViewAsType(source, R.id.txtView_hn_name, "field 'hnNameTextView'", TextView.class);
    target.hnIdTextView = Utils.findRequiredViewAsType(source, R.id.txtView_hn_id, "field 'hnIdTextView'", TextView.class);
    target.hnDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_discount_price, "field 'hnDiscountPriceTextView'", TextView.class);
    target.hnOriPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_ori_price, "field 'hnOriPriceTextView'", TextView.class);
    target.mOrderTimeTxt = Utils.findRequiredViewAsType(source, R.id.txtView_order_time, "field 'mOrderTimeTxt'", TextView.class);
    target.mMsgTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt_msg, "field 'mMsgTxt'", TextView.class);
    target.mTotalPriceTxt = Utils.findRequiredViewAsType(source, R.id.txtView_total_price_des, "field 'mTotalPriceTxt'", TextView.class);
    // A single lookup serves both the mCommitTxt field and the click handler, so the description
    // names both bindings for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitTxt' and method 'commit'");
    target.mCommitTxt = Utils.castView(view, R.id.btn_commit, "field 'mCommitTxt'", TextView.class);
    // Kept so unbind() can remove the listener after the target's fields have been cleared.
    view2131689949 = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not call commit()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnOrderConfirmActivity target = this.target;
    // unbind() may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.mZYIdEdt = null;
    target.mServeObjEdt = null;
    target.mTelEdt = null;
    target.mStoreNameTxt = null;
    target.txtView_title = null;
    target.logoImg = null;
    target.hnIconImageView = null;
    target.hnNameTextView = null;
    target.hnIdTextView = null;
    target.hnDiscountPriceTextView = null;
    target.hnOriPriceTextView = null;
    target.mOrderTimeTxt = null;
    target.mMsgTxt = null;
    target.mTotalPriceTxt = null;
    target.mCommitTxt = null;

    // Without this, the anonymous listener would keep the activity reachable through the button
    // after unbinding.
    view2131689949.setOnClickListener(null);
    view2131689949 = null;
  }
}
