/*
 * Binds the star and name LinearLayouts of one HnRecGridViewAdapter row into its ViewHolder's
 * starLL and nameLL fields. The constructor throws if either id is missing from the row or is not
 * a LinearLayout. unbind clears both fields and the target; calling it a second time throws
 * IllegalStateException.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnRecGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HnRecGridViewAdapter.ViewHolder target;

  @UiThread
  public HnRecGridViewAdapter$ViewHolder_ViewBinding(HnRecGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.starLL = Utils.findRequiredViewAsType(source, R.id.girh_ll_star, "field 'starLL'", LinearLayout.class);
    target.nameLL = Utils.findRequiredViewAsType(source, R.id.girh_ll_name, "field 'nameLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRecGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starLL = null;
    target.nameLL = null;
  }
}
