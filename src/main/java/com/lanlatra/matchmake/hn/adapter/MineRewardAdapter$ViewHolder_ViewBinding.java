/*
 * Binds the four view fields of a MineRewardAdapter.ViewHolder to views looked up by id under a
 * source view, and nulls them on unbind. Unbinding is allowed once: the first call clears target,
 * so a repeat throws.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class MineRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineRewardAdapter.ViewHolder target;

  @UiThread
  public MineRewardAdapter$ViewHolder_ViewBinding(MineRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required; a missing id or a TextView id bound to another view type makes
    // construction fail, naming the field.
    target.reward_amount_tv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'reward_amount_tv'", TextView.class);
    target.reward_date = Utils.findRequiredViewAsType(source, R.id.reward_date, "field 'reward_date'", TextView.class);
    target.reward_type = Utils.findRequiredViewAsType(source, R.id.reward_type, "field 'reward_type'", TextView.class);
    // The divider is looked up as a plain View, so its type is not checked.
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRewardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reward_amount_tv = null;
    target.reward_date = null;
    target.reward_type = null;
    target.top_line = null;
  }
}
