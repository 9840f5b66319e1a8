/*
 * Connects an adapter row's holder to its layout views and releases them: the constructor finds
 * the required view with id setItemView as a SetItemTxtAndArrowView and stores it in the holder,
 * and unbind clears that field.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtAndArrowView;

public class UserPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserPropertyAdapter.ViewHolder target;

  @UiThread
  public UserPropertyAdapter$ViewHolder_ViewBinding(UserPropertyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSetItemTxtViewHint = Utils.findRequiredViewAsType(source, R.id.setItemView, "field 'mSetItemTxtViewHint'", SetItemTxtAndArrowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPropertyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetItemTxtViewHint = null;
  }
}
