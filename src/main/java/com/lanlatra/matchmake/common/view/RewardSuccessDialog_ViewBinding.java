/*
 * Wires the reward_tv view of a RewardSuccessDialog to its reward method through a debouncing
 * click listener; unbind removes that listener and can run only once.
 */
package com.lanlatra.matchmake.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class RewardSuccessDialog_ViewBinding implements Unbinder {
  private RewardSuccessDialog target;

  private View view7f0f04ca;

  @UiThread
  public RewardSuccessDialog_ViewBinding(RewardSuccessDialog target) {
    // The dialog's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardSuccessDialog_ViewBinding(final RewardSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reward_tv, "method 'reward'");
    view7f0f04ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the listener is cleared, as the dialog keeps no field for reward_tv.
    view7f0f04ca.setOnClickListener(null);
    view7f0f04ca = null;
  }
}
