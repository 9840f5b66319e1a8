/*
 * Fills ReportActiveActivity's two EditText fields by id from a root view and clears them again on
 * unbind, which each instance allows exactly once.
 */
package com.lanlatra.matchmake.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class ReportActiveActivity_ViewBinding implements Unbinder {
  private ReportActiveActivity target;

  @UiThread
  public ReportActiveActivity_ViewBinding(ReportActiveActivity target) {
    // With no explicit source, lookups start at the activity window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActiveActivity_ViewBinding(ReportActiveActivity target, View source) {
    this.target = target;

    target.mNameET = Utils.findRequiredViewAsType(source, R.id.ara_et_name, "field 'mNameET'", EditText.class);
    target.mSexET = Utils.findRequiredViewAsType(source, R.id.ara_et_sex, "field 'mSexET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActiveActivity target = this.target;
    // A second unbind fails loudly here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameET = null;
    target.mSexET = null;
  }
}
