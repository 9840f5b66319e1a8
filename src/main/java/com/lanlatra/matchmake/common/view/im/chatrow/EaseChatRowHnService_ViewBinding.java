/*
 * Binds the matchmaker icon, name, discount price and original price views of an
 * EaseChatRowHnService, and releases them again. The constructor looks each one up by id in the
 * source view. unbind() nulls them and throws if it is called again.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class EaseChatRowHnService_ViewBinding implements Unbinder {
  private EaseChatRowHnService target;

  @UiThread
  public EaseChatRowHnService_ViewBinding(EaseChatRowHnService target) {
    // The row serves as its own view source, matching ButterKnife.bind(this, this) in the row.
    this(target, target);
  }

  @UiThread
  public EaseChatRowHnService_ViewBinding(EaseChatRowHnService target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these four ids makes the constructor
    // throw.
    target.hnIconImageView = Utils.findRequiredViewAsType(source, R.id.img_hn_icon, "field 'hnIconImageView'", ImageView.class);
    target.hnNameTextView = Utils.findRequiredViewAsType(source, R.id.txtView_hn_name, "field 'hnNameTextView'", TextView.class);
    target.hnDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_discount_price, "field 'hnDiscountPriceTextView'", TextView.class);
    target.hnOriPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_ori_price, "field 'hnOriPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatRowHnService target = this.target;
    // After a successful unbind, target is null, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the row no longer holds these views.
    target.hnIconImageView = null;
    target.hnNameTextView = null;
    target.hnDiscountPriceTextView = null;
    target.hnOriPriceTextView = null;
  }
}
