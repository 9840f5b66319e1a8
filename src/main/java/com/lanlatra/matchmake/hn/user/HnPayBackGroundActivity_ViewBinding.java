/*
 * Binds HnPayBackGroundActivity's avatar, phone text and PasswordView for ButterKnife. The search
 * runs under the decor view by default or under a given root. unbind nulls those fields and can
 * run only once per instance.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.pay.zypay.PasswordView;

public class HnPayBackGroundActivity_ViewBinding implements Unbinder {
  private HnPayBackGroundActivity target;

  @UiThread
  public HnPayBackGroundActivity_ViewBinding(HnPayBackGroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnPayBackGroundActivity_ViewBinding(HnPayBackGroundActivity target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.apg_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.apg_tv_phone, "field 'mPhoneTV'", TextView.class);
    // The pwd_view id must be a PasswordView in the layout, otherwise the typed lookup throws.
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'pwdView'", PasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnPayBackGroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind throw the
    // already-cleared exception.
    this.target = null;

    target.mHeadIV = null;
    target.mPhoneTV = null;
    target.pwdView = null;
  }
}
