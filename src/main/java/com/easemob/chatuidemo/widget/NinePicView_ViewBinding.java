/*
 * Fills NinePicView's three row fields with views found by id under the source view. Each must
 * exist and be a LinearLayout. unbind nulls them again.
 */
package com.easemob.chatuidemo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class NinePicView_ViewBinding implements Unbinder {
  private NinePicView target;

  @UiThread
  public NinePicView_ViewBinding(NinePicView target) {
    // The target itself serves as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public NinePicView_ViewBinding(NinePicView target, View source) {
    this.target = target;

    target.wrap_one_ll = Utils.findRequiredViewAsType(source, R.id.wrap_one_ll, "field 'wrap_one_ll'", LinearLayout.class);
    target.wrap_two_ll = Utils.findRequiredViewAsType(source, R.id.wrap_two_ll, "field 'wrap_two_ll'", LinearLayout.class);
    target.wrap_three_ll = Utils.findRequiredViewAsType(source, R.id.wrap_three_ll, "field 'wrap_three_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NinePicView target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrap_one_ll = null;
    target.wrap_two_ll = null;
    target.wrap_three_ll = null;
  }
}
