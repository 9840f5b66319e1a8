/*
 * Fills a row holder's name and value text fields from the row view, and nulls them on unbind.
 * ButterKnife.bind in the ViewHolder constructor creates one of these for each inflated row.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnUserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HnUserInfoAdapter.ViewHolder target;

  @UiThread
  public HnUserInfoAdapter$ViewHolder_ViewBinding(HnUserInfoAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear the fields and detect a repeated unbind, which throws.
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ib_name, "field 'mNameTV'", TextView.class);
    target.mValueTV = Utils.findRequiredViewAsType(source, R.id.ib_value, "field 'mValueTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUserInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mValueTV = null;
  }
}
