/*
 * Connects a RewardDialog to its layout through ButterKnife. The constructor looks up each
 * required view by id, assigns eight of them to the dialog's fields, and attaches debouncing click
 * listeners that forward six taps to the dialog's handler methods. The six clickable views are
 * kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.lanlatra.matchmake.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class RewardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as cleared.
   */
  private RewardDialog target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; all are set
   * only in the two-argument constructor.
   */
  private View view7f0f04cf;

  private View view7f0f04d1;

  private View view7f0f04ca;

  private View view7f0f04c1;

  private View view7f0f04d3;

  private View view7f0f04c2;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target) {
    // For a dialog, the search root is its window's decor view, so every id below must already be
    // in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string is what that error
    // names.
    view = Utils.findRequiredView(source, R.id.zhi_rl, "field 'zhi_rl' and method 'zhiClick'");
    target.zhi_rl = Utils.castView(view, R.id.zhi_rl, "field 'zhi_rl'", RelativeLayout.class);
    view7f0f04cf = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a fast
    // double tap reaches zhiClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_rl, "field 'wei_rl' and method 'weiClick'");
    target.wei_rl = Utils.castView(view, R.id.wei_rl, "field 'wei_rl'", RelativeLayout.class);
    view7f0f04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiClick();
      }
    });
    // These five views get fields but no click handler, so each is found and cast in one call and
    // not kept here.
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.amount_et = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amount_et'", EditText.class);
    target.money_tv_two = Utils.findRequiredViewAsType(source, R.id.money_tv_two, "field 'money_tv_two'", TextView.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reward_tv, "field 'reward_tv' and method 'rewardClick'");
    target.reward_tv = Utils.castView(view, R.id.reward_tv, "field 'reward_tv'", TextView.class);
    view7f0f04ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardClick();
      }
    });
    // This view and the two after it are bound to methods only; the dialog has no field for them,
    // but the view is still stored for unbind.
    view = Utils.findRequiredView(source, R.id.cancle_tv, "method 'cancleDialog'");
    view7f0f04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'payCharge'");
    view7f0f04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reward_tv, "method 'myReward'");
    view7f0f04c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myReward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDialog target = this.target;
    // A second unbind fails here instead of dereferencing the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhi_rl = null;
    target.wei_rl = null;
    target.remark_et = null;
    target.money_tv = null;
    target.amount_et = null;
    target.money_tv_two = null;
    target.top_rl = null;
    target.reward_tv = null;

    // Removing each listener drops the view's link back to the dialog held by the anonymous
    // listener.
    view7f0f04cf.setOnClickListener(null);
    view7f0f04cf = null;
    view7f0f04d1.setOnClickListener(null);
    view7f0f04d1 = null;
    view7f0f04ca.setOnClickListener(null);
    view7f0f04ca = null;
    view7f0f04c1.setOnClickListener(null);
    view7f0f04c1 = null;
    view7f0f04d3.setOnClickListener(null);
    view7f0f04d3 = null;
    view7f0f04c2.setOnClickListener(null);
    view7f0f04c2 = null;
  }
}
