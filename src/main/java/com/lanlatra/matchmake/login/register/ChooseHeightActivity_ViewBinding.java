/*
 * Binds ChooseHeightActivity's wheel, height label, next button and logo image from a root view,
 * and routes next-button clicks through a debouncing listener to the activity's onClick. The
 * single-argument constructor takes the window decor view as the root, so the content view must
 * already be set. unbind nulls every bound field and removes the button listener; calling it twice
 * throws IllegalStateException.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.widget.pickerview.lib.WheelView;

public class ChooseHeightActivity_ViewBinding implements Unbinder {
  private ChooseHeightActivity target;

  /**
   * Held only so that unbind can clear the next button's click listener.
   */
  private View view2131689774;

  @UiThread
  public ChooseHeightActivity_ViewBinding(ChooseHeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHeightActivity_ViewBinding(final ChooseHeightActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: each field is found in source by resource ID and cast to the expected
    // widget type.
    target.heightWV = Utils.findRequiredViewAsType(source, R.id.ach_wv_height, "field 'heightWV'", WheelView.class);
    target.heightTV = Utils.findRequiredViewAsType(source, R.id.ach_tv_height, "field 'heightTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acb_btn_next, "field 'mNextBTN' and method 'onClick'");
    target.mNextBTN = Utils.castView(view, R.id.acb_btn_next, "field 'mNextBTN'", Button.class);
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLogoIV = Utils.findRequiredViewAsType(source, R.id.acb_iv_logo, "field 'mLogoIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightWV = null;
    target.heightTV = null;
    target.mNextBTN = null;
    target.mLogoIV = null;

    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}
