/*
 * Looks up the five views of one payment-method row inside the given view and stores them in the
 * row holder's fields; unbind later sets them back to null. findRequiredViewAsType fails if an id
 * is absent or its view has another type, so the row layout must contain all five ids.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class TypeOfPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeOfPayAdapter.ViewHolder target;

  @UiThread
  public TypeOfPayAdapter$ViewHolder_ViewBinding(TypeOfPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ar_tv_yinlian, "field 'mNameTV'", TextView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.ir_tv_type, "field 'mTypeTV'", TextView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.ir_tv_tip, "field 'mTipTV'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.ir_iv_icon, "field 'mIconIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeOfPayAdapter.ViewHolder target = this.target;
    // Unbinding works once only: target is nulled right after this check, so a second call reaches
    // the throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mTypeTV = null;
    target.mTipTV = null;
    target.checkBox = null;
    target.mIconIV = null;
  }
}
