/*
 * Connects sixteen HnAuthActivity fields to views in its layout and attaches click listeners to
 * five views: the four image views aha_iv_front, aha_iv_background, aha_iv_id_card and
 * aha_iv_id_household_card, plus toolbar_right. Every listener calls the same target.OnClick with
 * the clicked view, so that method has to tell the sources apart by the view it receives. unbind
 * nulls all the fields, detaches the five listeners and throws IllegalStateException if called
 * again.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnAuthActivity_ViewBinding implements Unbinder {
  private HnAuthActivity target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131691534;

  private View view2131691536;

  private View view2131691538;

  private View view2131691541;

  private View view2131692085;

  @UiThread
  public HnAuthActivity_ViewBinding(HnAuthActivity target) {
    // Binds against the window's decor view, which holds the activity's content only after its
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAuthActivity_ViewBinding(final HnAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.mTipInfoTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_info, "field 'mTipInfoTV'", TextView.class);
    target.aha_tv_auth_hint = Utils.findRequiredViewAsType(source, R.id.aha_tv_auth_hint, "field 'aha_tv_auth_hint'", TextView.class);
    target.iai_tv_hint = Utils.findRequiredViewAsType(source, R.id.iai_tv_hint, "field 'iai_tv_hint'", TextView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.aha_et_name, "field 'mNameTV'", EditText.class);
    target.mWrongNameTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_wrong_name, "field 'mWrongNameTV'", TextView.class);
    target.mIDCardNumTV = Utils.findRequiredViewAsType(source, R.id.aha_et_id_card, "field 'mIDCardNumTV'", EditText.class);
    target.mIDCardWrongNumTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_wrong_id, "field 'mIDCardWrongNumTV'", TextView.class);
    // Views that are both a field and a click source are looked up once and cast for the field,
    // and the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.aha_iv_front, "field 'mIdCardfrontIV' and method 'OnClick'");
    target.mIdCardfrontIV = Utils.castView(view, R.id.aha_iv_front, "field 'mIdCardfrontIV'", ImageView.class);
    view2131691534 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its reset, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIdCardWrongfrontTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_wrong_front, "field 'mIdCardWrongfrontTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aha_iv_background, "field 'mIdCardWrongBackgroundIV' and method 'OnClick'");
    target.mIdCardWrongBackgroundIV = Utils.castView(view, R.id.aha_iv_background, "field 'mIdCardWrongBackgroundIV'", ImageView.class);
    view2131691536 = view;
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
    target.mIdCardTV = Utils.findRequiredViewAsType(source, R.id.aha_iv_wrong_id_card, "field 'mIdCardTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aha_iv_id_household_card, "field 'mHouseholdCardIV' and method 'OnClick'");
    target.mHouseholdCardIV = Utils.castView(view, R.id.aha_iv_id_household_card, "field 'mHouseholdCardIV'", ImageView.class);
    view2131691541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mHouseholdCardTV = Utils.findRequiredViewAsType(source, R.id.aha_iv_wrong_id_household_card, "field 'mHouseholdCardTV'", TextView.class);
    target.mHouseholdCardLL = Utils.findRequiredViewAsType(source, R.id.iai_ll_household_card, "field 'mHouseholdCardLL'", LinearLayout.class);
    // toolbar_right is bound only for its click, with no field, so OnClick also receives the
    // toolbar's right view.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'OnClick'");
    view2131692085 = view;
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
    HnAuthActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so the guard trips on
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipInfoTV = null;
    target.aha_tv_auth_hint = null;
    target.iai_tv_hint = null;
    target.mNameTV = null;
    target.mWrongNameTV = null;
    target.mIDCardNumTV = null;
    target.mIDCardWrongNumTV = null;
    target.mIdCardfrontIV = null;
    target.mIdCardWrongfrontTV = null;
    target.mIdCardWrongBackgroundIV = null;
    target.mIdCardBackgroundTV = null;
    target.mIdCardIV = null;
    target.mIdCardTV = null;
    target.mHouseholdCardIV = null;
    target.mHouseholdCardTV = null;
    target.mHouseholdCardLL = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131691534.setOnClickListener(null);
    view2131691534 = null;
    view2131691536.setOnClickListener(null);
    view2131691536 = null;
    view2131691538.setOnClickListener(null);
    view2131691538 = null;
    view2131691541.setOnClickListener(null);
    view2131691541 = null;
    view2131692085.setOnClickListener(null);
    view2131692085 = null;
  }
}
