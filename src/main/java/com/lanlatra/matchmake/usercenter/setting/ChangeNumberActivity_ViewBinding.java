/*
 * Wires ChangeNumberActivity to its layout: it looks up the phone field, code field and both
 * buttons by id, stores them in the activity's fields and routes both button clicks to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners, and may run once
 * only.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  private View changeButtonView;
  private View codeButtonView;

  @UiThread
  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumberActivity_ViewBinding(final ChangeNumberActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong view type; the quoted text
    // names the field in that error.
    target.mPhoneAutoTV = Utils.findRequiredViewAsType(source, R.id.al_actv_phone, "field 'mPhoneAutoTV'", AutoCompleteTextView.class);
    target.mPswET = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPswET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ar_btn_code, "field 'mCodeBTN' and method 'onClick'");
    target.mCodeBTN = Utils.castView(view, R.id.ar_btn_code, "field 'mCodeBTN'", Button.class);
    codeButtonView = view;
    // DebouncingOnClickListener drops a click that follows closely on another, so a double tap
    // sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_btn_change, "field 'mChangeTN' and method 'onClick'");
    target.mChangeTN = Utils.castView(view, R.id.al_btn_change, "field 'mChangeTN'", Button.class);
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumberActivity target = this.target;
    // A second unbind fails here because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneAutoTV = null;
    target.mPswET = null;
    target.mCodeBTN = null;
    target.mChangeTN = null;

    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
  }
}
