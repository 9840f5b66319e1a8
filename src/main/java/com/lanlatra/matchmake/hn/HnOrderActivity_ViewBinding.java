/*
 * Binds HnOrderActivity's pager and four tab buttons to views found under a root view, and clears
 * those fields again on unbind.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.IndexViewPager;

public class HnOrderActivity_ViewBinding implements Unbinder {
  private HnOrderActivity target;

  @UiThread
  public HnOrderActivity_ViewBinding(HnOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnOrderActivity_ViewBinding(HnOrderActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", IndexViewPager.class);
    // Each lookup is required, so a missing id or wrong view type fails right away. The argument
    // order makes element i match page i.
    target.mMenuButtons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'mMenuButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_no_pay, "field 'mMenuButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_serving, "field 'mMenuButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_wait_confirm, "field 'mMenuButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HnOrderActivity target = this.target;
    // Clearing the stored target first means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMenuButtons = null;
  }
}
