/*
 * Wires HnAppealActivity's report_edit and gridView fields to their layout views and routes clicks
 * on btn_commit to commit through a debouncing listener. unbind reverses this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.NoScrollGridview;

public class HnAppealActivity_ViewBinding implements Unbinder {
  private HnAppealActivity target;

  private View view2131689949;

  @UiThread
  public HnAppealActivity_ViewBinding(HnAppealActivity target) {
    // The one-argument form searches the whole window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAppealActivity_ViewBinding(final HnAppealActivity target, View source) {
    this.target = target;

    View view;
    target.report_edit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'report_edit'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.report_grid, "field 'gridView'", NoScrollGridview.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    // The clicked view is kept so unbind can detach its listener.
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail fast.
    this.target = null;

    target.report_edit = null;
    target.gridView = null;

    view2131689949.setOnClickListener(null);
    view2131689949 = null;
  }
}
