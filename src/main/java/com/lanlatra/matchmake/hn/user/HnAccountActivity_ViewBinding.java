/*
 * Binds HnAccountActivity's balance text and four setting rows to its fields and sends clicks on
 * all four rows to the activity's OnClick. OnClick gets the clicked view to tell the rows apart.
 * Each row is found once and serves as both a field and a click target. unbind clears the fields
 * and listeners and throws if repeated.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemView;
import com.lanlatra.matchmake.R;

/**
 * Binds HnAccountActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnAccountActivity_ViewBinding implements Unbinder {
  private HnAccountActivity target;

  /**
   * Kept so unbind can still detach the listeners after it has nulled the activity's fields for
   * these same views.
   */
  private View viewSetItemViewHnCashDeposit;
  private View viewSetItemViewHnBank;
  private View viewSetItemViewHnRecharge;
  private View viewSetItemViewHnWithdrawDeposit;

  @UiThread
  public HnAccountActivity_ViewBinding(HnAccountActivity target) {
    // Searches the decor view, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAccountActivity_ViewBinding(final HnAccountActivity target, View source) {
    this.target = target;

    View view;
    // Display only: bound to a field, with no click handler.
    target.mAccountBalanceTV = Utils.findRequiredViewAsType(source, R.id.aha_tv_account_balance, "field 'mAccountBalanceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setItemView_hn_cash_deposit, "field 'mCashDepositSTV' and method 'OnClick'");
    // The deposit and bank rows are cast to SetItemTxtAndArrowView, and the recharge and withdraw
    // rows to SetItemView. The layout must use those classes under these ids, or the cast throws.
    target.mCashDepositSTV = Utils.castView(view, R.id.setItemView_hn_cash_deposit, "field 'mCashDepositSTV'", SetItemTxtAndArrowView.class);
    viewSetItemViewHnCashDeposit = view;
    // Debounced: further taps are dropped until the listener re-enables itself, so a burst of taps
    // gives one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hn_bank, "field 'mBankSTV' and method 'OnClick'");
    target.mBankSTV = Utils.castView(view, R.id.setItemView_hn_bank, "field 'mBankSTV'", SetItemTxtAndArrowView.class);
    viewSetItemViewHnBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hn_recharge, "field 'mRechargeSTV' and method 'OnClick'");
    target.mRechargeSTV = Utils.castView(view, R.id.setItemView_hn_recharge, "field 'mRechargeSTV'", SetItemView.class);
    viewSetItemViewHnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hn_withdraw_deposit, "field 'mWithdrawDepositSTV' and method 'OnClick'");
    target.mWithdrawDepositSTV = Utils.castView(view, R.id.setItemView_hn_withdraw_deposit, "field 'mWithdrawDepositSTV'", SetItemView.class);
    viewSetItemViewHnWithdrawDeposit = view;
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
    HnAccountActivity target = this.target;
    // Fails fast on a second call, because target is cleared before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountBalanceTV = null;
    target.mCashDepositSTV = null;
    target.mBankSTV = null;
    target.mRechargeSTV = null;
    target.mWithdrawDepositSTV = null;

    // Each listener holds the activity, so removing them stops the rows from keeping it reachable.
    viewSetItemViewHnCashDeposit.setOnClickListener(null);
    viewSetItemViewHnCashDeposit = null;
    viewSetItemViewHnBank.setOnClickListener(null);
    viewSetItemViewHnBank = null;
    viewSetItemViewHnRecharge.setOnClickListener(null);
    viewSetItemViewHnRecharge = null;
    viewSetItemViewHnWithdrawDeposit.setOnClickListener(null);
    viewSetItemViewHnWithdrawDeposit = null;
  }
}
