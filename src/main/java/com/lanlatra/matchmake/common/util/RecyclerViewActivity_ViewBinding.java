/*
 * Binds RecyclerViewActivity.pubRecyclerview. The one-argument constructor searches the activity's
 * decor view and the two-argument one searches a given source view. unbind nulls the field and
 * forgets the target, so a second unbind fails.
 */
package com.lanlatra.matchmake.common.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

/**
 * Binds RecyclerViewActivity's views from its @BindView annotations, and undoes them in unbind.
 */
public class RecyclerViewActivity_ViewBinding implements Unbinder {
  private RecyclerViewActivity target;

  @UiThread
  public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target) {
    // The decor view is the root of the whole window, so any view set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target, View source) {
    this.target = target;

    // Fails with an exception naming pubRecyclerview if the id is absent or the view is not an
    // UltimateRecyclerView.
    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'pubRecyclerview'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.pubRecyclerview = null;
  }
}
