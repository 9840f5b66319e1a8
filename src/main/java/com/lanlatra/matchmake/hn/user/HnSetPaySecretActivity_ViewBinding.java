/*
 * Connects HnSetPaySecretActivity to its layout by finding the password view and the tip text view
 * by id, casting them, and storing them on the activity. unbind clears both fields, and a second
 * call throws IllegalStateException.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.pay.zypay.PasswordView;

public class HnSetPaySecretActivity_ViewBinding implements Unbinder {
  private HnSetPaySecretActivity target;

  @UiThread
  public HnSetPaySecretActivity_ViewBinding(HnSetPaySecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnSetPaySecretActivity_ViewBinding(HnSetPaySecretActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting this field text if the id is missing or the view is not
    // a PasswordView.
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'passwordView'", PasswordView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.agac_tv_tip, "field 'mTipTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSetPaySecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;
    target.mTipTV = null;
  }
}
