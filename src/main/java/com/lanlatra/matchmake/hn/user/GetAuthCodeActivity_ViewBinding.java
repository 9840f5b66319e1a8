/*
 * Binds GetAuthCodeActivity's send-code view, tip, phone, next button and code field to its
 * fields. It routes clicks on the send-code view and the next button to the activity's onClick,
 * which tells them apart by view id. The two clickable views are kept in fields so unbind can
 * remove their listeners. unbind may run once per binding.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class GetAuthCodeActivity_ViewBinding implements Unbinder {
  private GetAuthCodeActivity target;

  private View view2131689968;

  private View view2131689969;

  @UiThread
  public GetAuthCodeActivity_ViewBinding(GetAuthCodeActivity target) {
    // The decor view is used as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuthCodeActivity_ViewBinding(final GetAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then used both for the typed field and as the click target. A
    // missing id makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.aguc_tv_send_code, "field 'mCodeBTN' and method 'onClick'");
    target.mCodeBTN = Utils.castView(view, R.id.aguc_tv_send_code, "field 'mCodeBTN'", TextView.class);
    view2131689968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.agac_tv_tip, "field 'mTipTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.agac_tv_phone, "field 'mPhoneTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.afac_btn_next, "field 'mNextBTN' and method 'onClick'");
    target.mNextBTN = Utils.castView(view, R.id.afac_btn_next, "field 'mNextBTN'", Button.class);
    view2131689969 = view;
    // Both listeners call the same onClick, and DebouncingOnClickListener suppresses rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is bound without a listener; the activity attaches its own TextWatcher after
    // binding.
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.agac_et_code, "field 'mCodeET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAuthCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mCodeBTN = null;
    target.mTipTV = null;
    target.mPhoneTV = null;
    target.mNextBTN = null;
    target.mCodeET = null;

    // Detaching the listeners stops the views from keeping references to the activity through
    // them.
    view2131689968.setOnClickListener(null);
    view2131689968 = null;
    view2131689969.setOnClickListener(null);
    view2131689969 = null;
  }
}
