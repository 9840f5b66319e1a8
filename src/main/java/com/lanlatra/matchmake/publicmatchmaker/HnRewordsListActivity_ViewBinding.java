/*
 * Finds the activity's ar_recycleview list view by id, assigns it to the field of the same name,
 * and clears that field on unbind.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnRewordsListActivity_ViewBinding implements Unbinder {
  private HnRewordsListActivity target;

  @UiThread
  public HnRewordsListActivity_ViewBinding(HnRewordsListActivity target) {
    // Searches the window's decor view, so it only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnRewordsListActivity_ViewBinding(HnRewordsListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type.
    target.ar_recycleview = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'ar_recycleview'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRewordsListActivity target = this.target;
    // Unbinding twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ar_recycleview = null;
  }
}
