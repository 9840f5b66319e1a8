/*
 * Binds the points-record activity's balance text and record list to views under a given root, and
 * clears them on unbind. The one-argument constructor uses the activity's decor view, and each
 * lookup throws if its id is missing or its view is not the expected type.
 */
package com.lanlatra.matchmake.hn.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.mIntegralTV = Utils.findRequiredViewAsType(source, R.id.aid_tv_integral, "field 'mIntegralTV'", TextView.class);
    // The view must be the app's NoScrollRecyclerView class, not a plain RecyclerView, or the type
    // check throws.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.aid_recycleview, "field 'recycleview'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralTV = null;
    target.recycleview = null;
  }
}
