/*
 * Binds FragmentPerson's two @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fails if either view is missing or has another
 * type. unbind nulls both fields and its own target, so a second call throws
 * IllegalStateException.
 */
package com.lanlatra.matchmake.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class FragmentPerson_ViewBinding implements Unbinder {
  private FragmentPerson target;

  @UiThread
  public FragmentPerson_ViewBinding(FragmentPerson target, View source) {
    this.target = target;

    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'pubRecyclerview'", NoScrollRecyclerView.class);
    target.vipimage2 = Utils.findRequiredViewAsType(source, R.id.vipimage2, "field 'vipimage2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPerson target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubRecyclerview = null;
    target.vipimage2 = null;
  }
}
