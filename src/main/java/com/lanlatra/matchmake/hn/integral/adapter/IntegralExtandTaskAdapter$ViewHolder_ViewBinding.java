/*
 * Binds the content, title and action TextViews of an IntegralExtandTaskAdapter.ViewHolder from a
 * row view, and sets them to null in unbind.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class IntegralExtandTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralExtandTaskAdapter.ViewHolder target;

  @UiThread
  public IntegralExtandTaskAdapter$ViewHolder_ViewBinding(IntegralExtandTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of another class throws IllegalStateException naming the field, so
    // layout errors show up when the holder is first created.
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_txt, "field 'mContentTV'", TextView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_title, "field 'mTitleTV'", TextView.class);
    target.mActionTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_btn, "field 'mActionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExtandTaskAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTV = null;
    target.mTitleTV = null;
    target.mActionTV = null;
  }
}
