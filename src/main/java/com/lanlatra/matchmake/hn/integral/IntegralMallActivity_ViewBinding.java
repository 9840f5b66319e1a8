/*
 * Binds the points-mall activity's ad container, goods grid and tip text to views under a given
 * root, and clears them on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup throws if its id is absent or its view has another type, so the layout must
 * contain all three.
 */
package com.lanlatra.matchmake.hn.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target, View source) {
    this.target = target;

    target.mAdvLL = Utils.findRequiredViewAsType(source, R.id.aex_ll_adv, "field 'mAdvLL'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aem_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.aem_tv_tip, "field 'mTipsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvLL = null;
    target.recyclerView = null;
    target.mTipsTV = null;
  }
}
