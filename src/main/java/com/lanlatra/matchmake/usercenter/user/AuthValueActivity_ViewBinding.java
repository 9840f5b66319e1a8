/*
 * Connects AuthValueActivity's annotated fields to views under a root view and routes clicks on
 * the education row, the picture and the complete button to its onClick. The three clickable views
 * are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.lanlatra.matchmake.usercenter.user;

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
import com.renneza.view.SetItemTxtView;

public class AuthValueActivity_ViewBinding implements Unbinder {
  private AuthValueActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View setItemViewAuthView;
  private View aavIvPicView;
  private View aavBtnCompleteView;

  @UiThread
  public AuthValueActivity_ViewBinding(AuthValueActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthValueActivity_ViewBinding(final AuthValueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.setItemView_auth, "field 'eduAuthSetItemTxtView' and method 'onClick'");
    target.eduAuthSetItemTxtView = Utils.castView(view, R.id.setItemView_auth, "field 'eduAuthSetItemTxtView'", SetItemTxtView.class);
    setItemViewAuthView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the clicked view to onClick, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aav_iv_pic, "field 'mPicIV' and method 'onClick'");
    target.mPicIV = Utils.castView(view, R.id.aav_iv_pic, "field 'mPicIV'", ImageView.class);
    aavIvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.aav_tv_image_hint, "field 'mHintTV'", TextView.class);
    target.mExplainHintTV = Utils.findRequiredViewAsType(source, R.id.aav_tv_explain_hint, "field 'mExplainHintTV'", TextView.class);
    target.mExplainTV = Utils.findRequiredViewAsType(source, R.id.aav_tv_explain, "field 'mExplainTV'", TextView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.aav_tv_tip, "field 'mTipTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aav_btn_complete, "field 'mCompleteBTN' and method 'onClick'");
    target.mCompleteBTN = Utils.castView(view, R.id.aav_btn_complete, "field 'mCompleteBTN'", Button.class);
    aavBtnCompleteView = view;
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
    AuthValueActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eduAuthSetItemTxtView = null;
    target.mPicIV = null;
    target.mHintTV = null;
    target.mExplainHintTV = null;
    target.mExplainTV = null;
    target.mTipTV = null;
    target.mCompleteBTN = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    setItemViewAuthView.setOnClickListener(null);
    setItemViewAuthView = null;
    aavIvPicView.setOnClickListener(null);
    aavIvPicView = null;
    aavBtnCompleteView.setOnClickListener(null);
    aavBtnCompleteView = null;
  }
}
