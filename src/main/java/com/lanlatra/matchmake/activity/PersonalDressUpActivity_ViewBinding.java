/*
 * ButterKnife binder for the activity. The constructor finds the RecyclerView and
 * SwipeRefreshLayout by id in the given view and assigns them to the activity's fields. unbind
 * sets those fields to null again.
 */
package com.lanlatra.matchmake.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class PersonalDressUpActivity_ViewBinding implements Unbinder {
  private PersonalDressUpActivity target;

  @UiThread
  public PersonalDressUpActivity_ViewBinding(PersonalDressUpActivity target) {
    // Without an explicit view, lookups go through the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDressUpActivity_ViewBinding(PersonalDressUpActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.personalRcv = Utils.findRequiredViewAsType(source, R.id.personal_rv, "field 'personalRcv'", RecyclerView.class);
    target.persionalSrl = Utils.findRequiredViewAsType(source, R.id.personal_refresh, "field 'persionalSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDressUpActivity target = this.target;
    // Clearing target marks this binder as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalRcv = null;
    target.persionalSrl = null;
  }
}
