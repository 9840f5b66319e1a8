/*
 * Binds the seven view fields of MineRewardDetailActivity to their views by resource id, and nulls
 * them again on unbind. The one-argument constructor searches under the activity's window decor
 * view, while the two-argument one takes any root view. Every lookup is required, so a missing id
 * or a view of the wrong type fails at bind time.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.HeadView;
import com.lanlatra.matchmake.R;

public class MineRewardDetailActivity_ViewBinding implements Unbinder {
  private MineRewardDetailActivity target;

  @UiThread
  public MineRewardDetailActivity_ViewBinding(MineRewardDetailActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRewardDetailActivity_ViewBinding(MineRewardDetailActivity target, View source) {
    this.target = target;

    target.user_hv = Utils.findRequiredViewAsType(source, R.id.user_hv, "field 'user_hv'", HeadView.class);
    target.hn_hv = Utils.findRequiredViewAsType(source, R.id.hn_hv, "field 'hn_hv'", HeadView.class);
    target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    target.reward_msg = Utils.findRequiredViewAsType(source, R.id.reward_msg, "field 'reward_msg'", TextView.class);
    target.hn_name_tv = Utils.findRequiredViewAsType(source, R.id.hn_name_tv, "field 'hn_name_tv'", TextView.class);
    target.hn_date_tv = Utils.findRequiredViewAsType(source, R.id.hn_date_tv, "field 'hn_date_tv'", TextView.class);
    target.hn_pay_amount = Utils.findRequiredViewAsType(source, R.id.hn_pay_amount, "field 'hn_pay_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRewardDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_hv = null;
    target.hn_hv = null;
    target.nick_name_tv = null;
    target.reward_msg = null;
    target.hn_name_tv = null;
    target.hn_date_tv = null;
    target.hn_pay_amount = null;
  }
}
