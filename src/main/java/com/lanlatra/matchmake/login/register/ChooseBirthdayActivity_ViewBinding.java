/*
 * Binds ChooseBirthdayActivity's annotated views from a root view and routes the next button's
 * clicks through a debouncing listener to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that root, so it must run after setContentView. unbind clears
 * the target's view fields and the button listener, and a second call throws
 * IllegalStateException.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class ChooseBirthdayActivity_ViewBinding implements Unbinder {
  private ChooseBirthdayActivity target;

  /**
   * Keeps the next button so that unbind can detach its click listener.
   */
  private View view2131689774;

  @UiThread
  public ChooseBirthdayActivity_ViewBinding(ChooseBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBirthdayActivity_ViewBinding(final ChooseBirthdayActivity target, View source) {
    this.target = target;

    View view;
    target.timePickerView = Utils.findRequiredView(source, R.id.acb_ll_time_picker, "field 'timePickerView'");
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
    ChooseBirthdayActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerView = null;
    target.mNextBTN = null;
    target.mLogoIV = null;

    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}
