/*
 * Butter Knife binding for FragmentA: the constructor finds the UltimateRecyclerView with id
 * pub_recyclerview_activity in the given view and stores it in the target's pubRecyclerview.
 * unbind clears that field and its own target link, and a second unbind throws
 * IllegalStateException.
 */
package com.lanlatra.matchmake.common.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class FragmentA_ViewBinding implements Unbinder {
  private FragmentA target;

  @UiThread
  public FragmentA_ViewBinding(FragmentA target, View source) {
    this.target = target;

    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'pubRecyclerview'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubRecyclerview = null;
  }
}
