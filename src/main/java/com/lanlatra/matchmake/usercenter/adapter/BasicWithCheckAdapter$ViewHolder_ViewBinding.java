/*
 * Binds a BasicWithCheckAdapter.ViewHolder's name text, value text and checkbox to the row view
 * source, and clears those fields again in unbind. No click listeners are involved.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class BasicWithCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasicWithCheckAdapter.ViewHolder target;

  @UiThread
  public BasicWithCheckAdapter$ViewHolder_ViewBinding(BasicWithCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ibc_tv_name, "field 'mNameTV'", TextView.class);
    target.mValueTV = Utils.findRequiredViewAsType(source, R.id.aui_tv_location_match, "field 'mValueTV'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.aui_cb_location, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicWithCheckAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mValueTV = null;
    target.mCheckBox = null;
  }
}
