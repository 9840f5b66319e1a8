/*
 * Attaches three views of HnShouYeFragment's layout to the fragment: packageListView and
 * noScrollAdvListView, both NoScrollListView, and the mNoHnLL LinearLayout. Each must exist under
 * source with that type or the constructor throws. unbind nulls the three fields and drops the
 * target; a repeated call throws IllegalStateException, so it may be called once.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollListView;

public class HnShouYeFragment_ViewBinding implements Unbinder {
  private HnShouYeFragment target;

  @UiThread
  public HnShouYeFragment_ViewBinding(HnShouYeFragment target, View source) {
    this.target = target;

    target.packageListView = Utils.findRequiredViewAsType(source, R.id.ahs_hn_package, "field 'packageListView'", NoScrollListView.class);
    target.mNoHnLL = Utils.findRequiredViewAsType(source, R.id.ahs_ll_no_hn, "field 'mNoHnLL'", LinearLayout.class);
    target.noScrollAdvListView = Utils.findRequiredViewAsType(source, R.id.ahs_scroll_adv, "field 'noScrollAdvListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnShouYeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageListView = null;
    target.mNoHnLL = null;
    target.noScrollAdvListView = null;
  }
}
