/*
 * Connects the withdrawal screen's fields to their layout views and routes the next button's
 * clicks to onClick. unbind undoes both. Create the binding once, then call unbind once after it.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtViewHint;

public class HnUnderWithdrawActivity_ViewBinding implements Unbinder {
  private HnUnderWithdrawActivity target;

  /**
   * Kept so unbind can still detach the click listener after target has been cleared.
   */
  private View mCompleteView;

  @UiThread
  public HnUnderWithdrawActivity_ViewBinding(HnUnderWithdrawActivity target) {
    // With no root given, the search starts at the activity's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnUnderWithdrawActivity_ViewBinding(final HnUnderWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.auw_tv_tip, "field 'mTipTV'", TextView.class);
    target.mCardTypeSTVH = Utils.findRequiredViewAsType(source, R.id.setItemView_card_type, "field 'mCardTypeSTVH'", SetItemTxtViewHint.class);
    target.mWithdrawAmountSTVH = Utils.findRequiredViewAsType(source, R.id.setItemView_withdraw_amount, "field 'mWithdrawAmountSTVH'", SetItemTxtViewHint.class);
    target.mDeliveredAmountSTVH = Utils.findRequiredViewAsType(source, R.id.setItemView_delivered_amount, "field 'mDeliveredAmountSTVH'", SetItemTxtViewHint.class);
    target.mHandlingChargeSTVH = Utils.findRequiredViewAsType(source, R.id.setItemView_handling_charge, "field 'mHandlingChargeSTVH'", SetItemTxtViewHint.class);
    // The button is looked up once and serves both the field and the listener. The error text for
    // a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.awd_btn_next, "field 'mCompleteBTN' and method 'onClick'");
    target.mCompleteBTN = Utils.castView(view, R.id.awd_btn_next, "field 'mCompleteBTN'", Button.class);
    mCompleteView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the rest, with the clicked
    // view, to onClick.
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
    HnUnderWithdrawActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTV = null;
    target.mCardTypeSTVH = null;
    target.mWithdrawAmountSTVH = null;
    target.mDeliveredAmountSTVH = null;
    target.mHandlingChargeSTVH = null;
    target.mCompleteBTN = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    mCompleteView.setOnClickListener(null);
    mCompleteView = null;
  }
}
