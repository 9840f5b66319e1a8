/*
 * Connects HnRefundDepositActivity to its layout. The constructor finds each view by id, casts it
 * to the field's type, stores it on the activity, and routes clicks on the three buttons to the
 * activity's onClick. unbind undoes this by clearing the fields and click listeners, and it can
 * run only once per binding.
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

public class HnRefundDepositActivity_ViewBinding implements Unbinder {
  private HnRefundDepositActivity target;

  private View view2131690314;

  private View view2131690318;

  private View view2131690316;

  @UiThread
  public HnRefundDepositActivity_ViewBinding(HnRefundDepositActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnRefundDepositActivity_ViewBinding(final HnRefundDepositActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this field and method text, when the
    // id is not in the layout, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ard_refund_deposit, "field 'mRefundDepositBTN' and method 'onClick'");
    target.mRefundDepositBTN = Utils.castView(view, R.id.ard_refund_deposit, "field 'mRefundDepositBTN'", Button.class);
    // Kept so unbind can remove the listener from this button.
    view2131690314 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has posted back after the first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ard_deposit_ok, "field 'mDepositOKBTN' and method 'onClick'");
    target.mDepositOKBTN = Utils.castView(view, R.id.ard_deposit_ok, "field 'mDepositOKBTN'", Button.class);
    view2131690318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ard_scan_order, "field 'mScanOrderBTN' and method 'onClick'");
    target.mScanOrderBTN = Utils.castView(view, R.id.ard_scan_order, "field 'mScanOrderBTN'", Button.class);
    view2131690316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSumTV = Utils.findRequiredViewAsType(source, R.id.ard_tv_sum, "field 'mSumTV'", EditText.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.ard_tv_tip, "field 'mTipTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRefundDepositActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundDepositBTN = null;
    target.mDepositOKBTN = null;
    target.mScanOrderBTN = null;
    target.mSumTV = null;
    target.mTipTV = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690318.setOnClickListener(null);
    view2131690318 = null;
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
  }
}
