/*
 * Fills the icon and title fields of a MyTicketsAdapter.ViewHolder from a ticket row's view, and
 * nulls them on unbind. Each ID must exist under the source with the matching view type, or the
 * constructor throws. unbind works once and then throws IllegalStateException.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class MyTicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketsAdapter.ViewHolder target;

  @UiThread
  public MyTicketsAdapter$ViewHolder_ViewBinding(MyTicketsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.imt_icon, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.imt_tv_title, "field 'mTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mIconIV = null;
    target.mTitleTV = null;
  }
}
