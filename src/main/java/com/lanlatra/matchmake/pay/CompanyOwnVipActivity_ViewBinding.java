/*
 * Connects CompanyOwnVipActivity's image field to the view with id companyvipimage2 and releases
 * it on unbind. ButterKnife.bind(activity) builds this class with the window's decor view as the
 * lookup root.
 */
package com.lanlatra.matchmake.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class CompanyOwnVipActivity_ViewBinding implements Unbinder {
  private CompanyOwnVipActivity target;

  @UiThread
  public CompanyOwnVipActivity_ViewBinding(CompanyOwnVipActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOwnVipActivity_ViewBinding(CompanyOwnVipActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.companyvipimage2, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOwnVipActivity target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
