/*
 * Connects AuthIdentityActivity's fields to views in the layout and routes clicks on the three
 * photo views and the complete button to its OnClick method; unbind clears the fields and removes
 * the listeners.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class AuthIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuthIdentityActivity target;

  /**
   * The four clickable views are kept so unbind can remove the listeners it attached.
   */
  private View view2131691534;

  private View view2131691538;

  private View view2131691536;

  private View view2131689675;

  @UiThread
  public AuthIdentityActivity_ViewBinding(AuthIdentityActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentityActivity_ViewBinding(final AuthIdentityActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted description when a view is missing or has the
    // wrong type.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.aha_et_name, "field 'mNameTV'", EditText.class);
    target.mIDCardNumTV = Utils.findRequiredViewAsType(source, R.id.aha_et_id_card, "field 'mIDCardNumTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aha_iv_front, "field 'mIdCardfrontIV' and method 'OnClick'");
    target.mIdCardfrontIV = Utils.castView(view, R.id.aha_iv_front, "field 'mIdCardfrontIV'", ImageView.class);
    view2131691534 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIdCardBackgroundTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_wrong_background, "field 'mIdCardBackgroundTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aha_iv_id_card, "field 'mIdCardIV' and method 'OnClick'");
    target.mIdCardIV = Utils.castView(view, R.id.aha_iv_id_card, "field 'mIdCardIV'", ImageView.class);
    view2131691538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aha_iv_background, "field 'mIdCardBackgroundIV' and method 'OnClick'");
    target.mIdCardBackgroundIV = Utils.castView(view, R.id.aha_iv_background, "field 'mIdCardBackgroundIV'", ImageView.class);
    view2131691536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aui_btn_complete, "field 'mCompleteBTN' and method 'OnClick'");
    target.mCompleteBTN = Utils.castView(view, R.id.aui_btn_complete, "field 'mCompleteBTN'", Button.class);
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIdentityActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mIDCardNumTV = null;
    target.mIdCardfrontIV = null;
    target.mIdCardBackgroundTV = null;
    target.mIdCardIV = null;
    target.mIdCardBackgroundIV = null;
    target.mCompleteBTN = null;

    // Removing the listeners drops the view references to anonymous listeners that hold the
    // activity.
    view2131691534.setOnClickListener(null);
    view2131691534 = null;
    view2131691538.setOnClickListener(null);
    view2131691538 = null;
    view2131691536.setOnClickListener(null);
    view2131691536 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
  }
}
