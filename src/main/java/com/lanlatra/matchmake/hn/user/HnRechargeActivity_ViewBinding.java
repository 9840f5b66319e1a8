/*
 * Connects HnRechargeActivity's annotated fields to views found in its layout and sends clicks on
 * the agreement text and the next button to the activity's onClick. Each required lookup throws if
 * the id is missing or the view has a different type, and unbind reverses every assignment and
 * listener.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollListView;

public class HnRechargeActivity_ViewBinding implements Unbinder {
  private HnRechargeActivity target;

  /**
   * The two clicked views are kept here so unbind can remove their listeners.
   */
  private View view2131690306;

  private View view2131690307;

  @UiThread
  public HnRechargeActivity_ViewBinding(HnRechargeActivity target) {
    // With only an activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnRechargeActivity_ViewBinding(final HnRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mSumET = Utils.findRequiredViewAsType(source, R.id.ar_rt_sum, "field 'mSumET'", EditText.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.ar_time_left, "field 'mTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pl_tv_agree, "field 'mAgreemnetTV' and method 'onClick'");
    target.mAgreemnetTV = Utils.castView(view, R.id.pl_tv_agree, "field 'mAgreemnetTV'", TextView.class);
    view2131690306 = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // cannot start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSumTV = Utils.findRequiredViewAsType(source, R.id.ar_tv_pay, "field 'mSumTV'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ar_listview, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.ar_btn_next, "field 'mNextBTN' and method 'onClick'");
    target.mNextBTN = Utils.castView(view, R.id.ar_btn_next, "field 'mNextBTN'", Button.class);
    view2131690307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayLL = Utils.findRequiredViewAsType(source, R.id.ar_ll_pay, "field 'mPayLL'", LinearLayout.class);
    target.mFillPayLL = Utils.findRequiredViewAsType(source, R.id.ar_ll_fill_pay, "field 'mFillPayLL'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.pl_cb_visibility, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRechargeActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSumET = null;
    target.mTimeTV = null;
    target.mAgreemnetTV = null;
    target.mSumTV = null;
    target.listView = null;
    target.mNextBTN = null;
    target.mPayLL = null;
    target.mFillPayLL = null;
    target.checkBox = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131690306.setOnClickListener(null);
    view2131690306 = null;
    view2131690307.setOnClickListener(null);
    view2131690307 = null;
  }
}
