/*
 * Generated ButterKnife binding that assigns the five package-card view fields of an
 * EaseChatRow2ShareHnService from ids in a view tree and clears them on unbind.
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

public class EaseChatRow2ShareHnService_ViewBinding implements Unbinder {
  private EaseChatRow2ShareHnService target;

  @UiThread
  public EaseChatRow2ShareHnService_ViewBinding(EaseChatRow2ShareHnService target) {
    // The row itself serves as the search root when no separate source is given.
    this(target, target);
  }

  @UiThread
  public EaseChatRow2ShareHnService_ViewBinding(EaseChatRow2ShareHnService target, View source) {
    this.target = target;

    target.hnIconImageView = Utils.findRequiredViewAsType(source, R.id.img_hn_icon, "field 'hnIconImageView'", ImageView.class);
    // The row also looks up txtView_hn_name by findViewById for its description field, so both
    // fields point at one view.
    target.hnNameTextView = Utils.findRequiredViewAsType(source, R.id.txtView_hn_name, "field 'hnNameTextView'", TextView.class);
    target.hnDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_discount_price, "field 'hnDiscountPriceTextView'", TextView.class);
    target.hnOriPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtView_ori_price, "field 'hnOriPriceTextView'", TextView.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.txtView_send, "field 'sendTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatRow2ShareHnService target = this.target;
    // Guards against a double unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the row's annotated fields are null and must not be used until they are bound
    // again.
    target.hnIconImageView = null;
    target.hnNameTextView = null;
    target.hnDiscountPriceTextView = null;
    target.hnOriPriceTextView = null;
    target.sendTextView = null;
  }
}
