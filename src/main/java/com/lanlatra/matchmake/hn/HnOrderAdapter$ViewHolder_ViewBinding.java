/*
 * Fills the fields of an HnOrderAdapter row holder from its row view and nulls them again on
 * unbind. Every lookup is optional, so an id absent from the layout leaves its field null instead
 * of failing. This matches the @Nullable marks on the holder's fields. onBindViewHolder uses each
 * of these fields without a null check, so any row layout used with this holder has to contain all
 * fifteen ids.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HnOrderAdapter.ViewHolder target;

  @UiThread
  public HnOrderAdapter$ViewHolder_ViewBinding(HnOrderAdapter.ViewHolder target, View source) {
    // The target is kept only so unbind can clear the same holder later.
    this.target = target;

    // The optional lookup still checks the view type when the id is found, so a view of a
    // different type fails here instead of at bind time.
    target.totalPriceDesTextView = Utils.findOptionalViewAsType(source, R.id.txtView_total_price_des, "field 'totalPriceDesTextView'", TextView.class);
    target.mStoreNameTxt = Utils.findOptionalViewAsType(source, R.id.txtView_store_name, "field 'mStoreNameTxt'", TextView.class);
    target.timeTxtView = Utils.findOptionalViewAsType(source, R.id.txtView_time, "field 'timeTxtView'", TextView.class);
    target.statusTxtView = Utils.findOptionalViewAsType(source, R.id.txtView_status, "field 'statusTxtView'", TextView.class);
    target.txtView_title = Utils.findOptionalViewAsType(source, R.id.txtView_title, "field 'txtView_title'", TextView.class);
    target.logoImg = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'logoImg'", ImageView.class);
    target.hnIconImageView = Utils.findOptionalViewAsType(source, R.id.img_hn_icon, "field 'hnIconImageView'", ImageView.class);
    target.hnNameTextView = Utils.findOptionalViewAsType(source, R.id.txtView_hn_name, "field 'hnNameTextView'", TextView.class);
    target.hnIdTextView = Utils.findOptionalViewAsType(source, R.id.txtView_hn_id, "field 'hnIdTextView'", TextView.class);
    target.hnDiscountPriceTextView = Utils.findOptionalViewAsType(source, R.id.txtView_discount_price, "field 'hnDiscountPriceTextView'", TextView.class);
    target.hnOriPriceTextView = Utils.findOptionalViewAsType(source, R.id.txtView_ori_price, "field 'hnOriPriceTextView'", TextView.class);
    target.appealTextView = Utils.findOptionalViewAsType(source, R.id.txtView_appeal, "field 'appealTextView'", TextView.class);
    target.deleteTxt = Utils.findOptionalViewAsType(source, R.id.txtView_delete, "field 'deleteTxt'", TextView.class);
    target.contactTxt = Utils.findOptionalViewAsType(source, R.id.txtView_contact, "field 'contactTxt'", TextView.class);
    target.cmdTextView = Utils.findOptionalViewAsType(source, R.id.txtView_cmd, "field 'cmdTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnOrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views; binding it again means
    // constructing a new binding.
    target.totalPriceDesTextView = null;
    target.mStoreNameTxt = null;
    target.timeTxtView = null;
    target.statusTxtView = null;
    target.txtView_title = null;
    target.logoImg = null;
    target.hnIconImageView = null;
    target.hnNameTextView = null;
    target.hnIdTextView = null;
    target.hnDiscountPriceTextView = null;
    target.hnOriPriceTextView = null;
    target.appealTextView = null;
    target.deleteTxt = null;
    target.contactTxt = null;
    target.cmdTextView = null;
  }
}
