/*
 * Fills the view fields of an IntegralTaskAdapter.ViewHolder from a task row's view, and clears
 * them again on unbind. The constructor looks up each ID under the source view and casts it to the
 * field's type, so the row layout must contain all five views with matching types. unbind nulls
 * both its own target and the holder's fields, so it works only once; a second call throws
 * IllegalStateException.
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
import com.lanlatra.matchmake.common.view.NoScrollListView;

public class IntegralTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralTaskAdapter.ViewHolder target;

  @UiThread
  public IntegralTaskAdapter$ViewHolder_ViewBinding(IntegralTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a wrong view type fails here, and the error message quotes the field name.
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iit_iv_icon, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_title, "field 'mTitleTV'", TextView.class);
    target.mIntegralTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_integral, "field 'mIntegralTV'", TextView.class);
    target.mActionTV = Utils.findRequiredViewAsType(source, R.id.iit_tv_action, "field 'mActionTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.iit_recycleview, "field 'recyclerView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.mIconIV = null;
    target.mTitleTV = null;
    target.mIntegralTV = null;
    target.mActionTV = null;
    target.recyclerView = null;
  }
}
