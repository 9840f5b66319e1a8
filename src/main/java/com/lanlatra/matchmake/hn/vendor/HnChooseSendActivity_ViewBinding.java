/*
 * Connects the recycler view of HnChooseSendActivity to its field by id from a root view, and
 * clears the field in unbind. The one-argument constructor uses the window's decor view as root.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnChooseSendActivity_ViewBinding implements Unbinder {
  private HnChooseSendActivity target;

  @UiThread
  public HnChooseSendActivity_ViewBinding(HnChooseSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnChooseSendActivity_ViewBinding(HnChooseSendActivity target, View source) {
    this.target = target;

    target.hnChooseSendRecyclerview = Utils.findRequiredViewAsType(source, R.id.hn_choose_send_recyclerview, "field 'hnChooseSendRecyclerview'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChooseSendActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnChooseSendRecyclerview = null;
  }
}
