/*
 * Wires HnWorkPlatfromFragment's ButterKnife fields and click methods. The constructor looks up
 * six required views by id into the fragment's fields and attaches debouncing listeners that call
 * toOrder and toDynamic, keeping those two views in fields. unbind clears the fields and the
 * listeners.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.renneza.view.SetItemView;

public class HnWorkPlatfromFragment_ViewBinding implements Unbinder {
  private HnWorkPlatfromFragment target;

  /**
   * Keeps the two clicked views so unbind can remove their listeners.
   */
  private View view2131691507;

  private View view2131691514;

  /**
   * Must run on the UI thread, as it touches views.
   */
  @UiThread
  public HnWorkPlatfromFragment_ViewBinding(final HnWorkPlatfromFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view id is absent or of another type, naming the field
    // in its message.
    target.hnManageSetItem = Utils.findRequiredViewAsType(source, R.id.setItemView_hn_manage, "field 'hnManageSetItem'", SetItemView.class);
    target.commentManageSetItem = Utils.findRequiredViewAsType(source, R.id.setItemView_comment_manage, "field 'commentManageSetItem'", SetItemView.class);
    target.hnResourceManageSetItem = Utils.findRequiredViewAsType(source, R.id.setItemView_resource_manage, "field 'hnResourceManageSetItem'", SetItemView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ahs_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.ahs_tv_collect_num, "field 'collectNumber'", TextView.class);
    target.mAdvLL = Utils.findRequiredViewAsType(source, R.id.hwf_ll_adv, "field 'mAdvLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_serving, "method 'toOrder'");
    view2131691507 = view;
    // Debounced so a quick double tap starts the order screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.hn_dynamic_manager, "method 'toDynamic'");
    view2131691514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDynamic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnWorkPlatfromFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnManageSetItem = null;
    target.commentManageSetItem = null;
    target.hnResourceManageSetItem = null;
    target.ratingBar = null;
    target.collectNumber = null;
    target.mAdvLL = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbinding.
    view2131691507.setOnClickListener(null);
    view2131691507 = null;
    view2131691514.setOnClickListener(null);
    view2131691514 = null;
  }
}
