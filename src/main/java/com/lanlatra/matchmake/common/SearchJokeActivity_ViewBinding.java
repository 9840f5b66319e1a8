/*
 * Butter Knife binding for SearchJokeActivity. It finds the search bar view and stores it in
 * mSearchLayout, and unbind clears that field again.
 */
package com.lanlatra.matchmake.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class SearchJokeActivity_ViewBinding implements Unbinder {
  private SearchJokeActivity target;

  @UiThread
  public SearchJokeActivity_ViewBinding(SearchJokeActivity target) {
    // Without an explicit root, it searches the whole window decor view, which needs the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchJokeActivity_ViewBinding(SearchJokeActivity target, View source) {
    this.target = target;

    target.mSearchLayout = Utils.findRequiredView(source, R.id.layout_search_bar, "field 'mSearchLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
  }
}
