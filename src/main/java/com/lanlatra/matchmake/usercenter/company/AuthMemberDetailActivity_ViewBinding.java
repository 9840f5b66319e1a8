/*
 * Connects AuthMemberDetailActivity's annotated fields to the views of its layout and sends clicks
 * on the phone, refuse and approve views to the activity's onClick. The constructor looks up every
 * required view, failing at once if one is missing or of the wrong type, and keeps the clickable
 * ones so unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and may run only once.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class AuthMemberDetailActivity_ViewBinding implements Unbinder {
  private AuthMemberDetailActivity target;

  private View view2131689685;

  private View view2131689686;

  private View view2131689679;

  @UiThread
  public AuthMemberDetailActivity_ViewBinding(AuthMemberDetailActivity target) {
    // Without an explicit root, the lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthMemberDetailActivity_ViewBinding(final AuthMemberDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.aam_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mCertificationIV = Utils.findRequiredViewAsType(source, R.id.aam_iv_certification_materials, "field 'mCertificationIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.aam_tv_name, "field 'mNameTV'", TextView.class);
    target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.aam_tv_nickname, "field 'mNickNameTV'", TextView.class);
    // The phone view is both a bound field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.aam_tv_phone, "field 'mPhoneTV' and method 'onClick'");
    target.mPhoneTV = Utils.castView(view, R.id.aam_tv_phone, "field 'mPhoneTV'", TextView.class);
    view2131689679 = view;
    // Uses a debouncing listener, so rapid repeated taps lead to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.aam_tv_sex, "field 'mSexTV'", TextView.class);
    target.mDepartmentTV = Utils.findRequiredViewAsType(source, R.id.aam_tv_department, "field 'mDepartmentTV'", TextView.class);
    target.mTelTV = Utils.findRequiredViewAsType(source, R.id.aam_tv_tel, "field 'mTelTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aam_tv_refuse, "method 'onClick'");
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aam_tv_approve, "method 'onClick'");
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthMemberDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mCertificationIV = null;
    target.mNameTV = null;
    target.mNickNameTV = null;
    target.mPhoneTV = null;
    target.mSexTV = null;
    target.mDepartmentTV = null;
    target.mTelTV = null;

    // Detaches the listeners and drops the kept views so they no longer refer to the activity.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
  }
}
