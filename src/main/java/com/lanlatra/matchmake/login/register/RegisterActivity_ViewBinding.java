/*
 * Finds the register screen's radio group and its two radio buttons in a view tree and stores them
 * in the activity's fields; unbind sets those fields back to null. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root view it is given.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

/**
 * Binds RegisterActivity's views from its @BindView annotations, and undoes them in unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.commonRG = Utils.findRequiredViewAsType(source, R.id.ar_rg_common, "field 'commonRG'", RadioGroup.class);
    target.commonHnRBTN = Utils.findRequiredViewAsType(source, R.id.ar_rbtn_hn, "field 'commonHnRBTN'", RadioButton.class);
    target.commonUserRBTN = Utils.findRequiredViewAsType(source, R.id.ar_rbtn_common, "field 'commonUserRBTN'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRG = null;
    target.commonHnRBTN = null;
    target.commonUserRBTN = null;
  }
}
