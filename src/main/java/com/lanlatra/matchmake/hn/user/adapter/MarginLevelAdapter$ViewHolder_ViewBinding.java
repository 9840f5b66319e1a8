/*
 * Looks up the five views of one margin-level row inside the given view and stores them in the row
 * holder's fields; unbind later sets those fields back to null. findRequiredViewAsType fails if an
 * id is absent or its view has another type, so the row layout must contain all five ids.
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

public class MarginLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarginLevelAdapter.ViewHolder target;

  @UiThread
  public MarginLevelAdapter$ViewHolder_ViewBinding(MarginLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.levelTV = Utils.findRequiredViewAsType(source, R.id.iml_tv_level, "field 'levelTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.iml_price, "field 'priceTV'", TextView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.iml_upgrade_tip, "field 'tipTV'", TextView.class);
    target.payTV = Utils.findRequiredViewAsType(source, R.id.iml_extra_pay, "field 'payTV'", TextView.class);
    target.iconTV = Utils.findRequiredViewAsType(source, R.id.iml_iv_icon, "field 'iconTV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginLevelAdapter.ViewHolder target = this.target;
    // Unbinding works once only: target is nulled right after this check, so a second call reaches
    // the throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTV = null;
    target.priceTV = null;
    target.tipTV = null;
    target.payTV = null;
    target.iconTV = null;
  }
}
