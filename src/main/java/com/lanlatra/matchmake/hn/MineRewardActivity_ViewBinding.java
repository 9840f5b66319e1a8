/*
 * Binds the reward list RecyclerView into MineRewardActivity and clears it on a single unbind.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class MineRewardActivity_ViewBinding implements Unbinder {
  private MineRewardActivity target;

  @UiThread
  public MineRewardActivity_ViewBinding(MineRewardActivity target) {
    // Searches the window's decor view, so the content view must already be set, as initView does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRewardActivity_ViewBinding(MineRewardActivity target, View source) {
    this.target = target;

    target.hn_mine_reward_rcv = Utils.findRequiredViewAsType(source, R.id.hn_mine_reward_rcv, "field 'hn_mine_reward_rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRewardActivity target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hn_mine_reward_rcv = null;
  }
}
