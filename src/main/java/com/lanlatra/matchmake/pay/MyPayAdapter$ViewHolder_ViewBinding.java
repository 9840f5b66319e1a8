/*
 * Assigns the package row holder's content text, price text and open button from a row view by id
 * and type, and sets them back to null on unbind; unbinding twice throws because the target
 * reference is cleared the first time.
 */
package com.lanlatra.matchmake.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class MyPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPayAdapter.ViewHolder target;

  @UiThread
  public MyPayAdapter$ViewHolder_ViewBinding(MyPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.ipv_tv_content, "field 'mContentTV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.ipv_tv_price, "field 'mPriceTV'", TextView.class);
    target.mOpenBTN = Utils.findRequiredViewAsType(source, R.id.ipv_btn_open, "field 'mOpenBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTV = null;
    target.mPriceTV = null;
    target.mOpenBTN = null;
  }
}
