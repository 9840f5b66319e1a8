/*
 * Connects the four view fields of CompanyWorkPlatformActivity to their layout views and clears
 * them again on unbind.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class CompanyWorkPlatformActivity_ViewBinding implements Unbinder {
  private CompanyWorkPlatformActivity target;

  @UiThread
  public CompanyWorkPlatformActivity_ViewBinding(CompanyWorkPlatformActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWorkPlatformActivity_ViewBinding(CompanyWorkPlatformActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or holds a different
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acwp_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.acwp_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.acwp_tv_name, "field 'mNameTV'", TextView.class);
    target.mAuthTV = Utils.findRequiredViewAsType(source, R.id.acwp_tv_auth, "field 'mAuthTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyWorkPlatformActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mIconIV = null;
    target.mNameTV = null;
    target.mAuthTV = null;
  }
}
