/*
 * Binds HnCashWithdrawActivity's annotated views by id into its fields and routes clicks on the
 * deposit-detail text view to its onClick. unbind reverses both and may be called only once.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnCashWithdrawActivity_ViewBinding implements Unbinder {
  private HnCashWithdrawActivity target;

  private View view2131689700;

  @UiThread
  public HnCashWithdrawActivity_ViewBinding(HnCashWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnCashWithdrawActivity_ViewBinding(final HnCashWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the layout lacks the id or if the view has a different
    // type.
    target.mLevelIV = Utils.findRequiredViewAsType(source, R.id.acd_iv_level, "field 'mLevelIV'", ImageView.class);
    target.mLevelTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_level, "field 'mLevelTV'", TextView.class);
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTipTV'", TextView.class);
    target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_balance, "field 'mBalanceTV'", TextView.class);
    // This view is both a field and a click target, so it is kept in view2131689700 for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.acd_tv_cash_deposit_detail, "field 'mCashDepositDetailTV' and method 'onClick'");
    target.mCashDepositDetailTV = Utils.castView(view, R.id.acd_tv_cash_deposit_detail, "field 'mCashDepositDetailTV'", TextView.class);
    view2131689700 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the agreement
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnCashWithdrawActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelIV = null;
    target.mLevelTV = null;
    target.mTipTV = null;
    target.mBalanceTV = null;
    target.mCashDepositDetailTV = null;
    target.mListview = null;

    view2131689700.setOnClickListener(null);
    view2131689700 = null;
  }
}
