/*
 * Binds the activity's list view, next button and tip text from a root view, and sends debounced
 * taps on the next button to the activity's onClick. unbind reverses this and may run only once.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class CommonListChooseActivity_ViewBinding implements Unbinder {
  private CommonListChooseActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's button field has
   * been cleared.
   */
  private View mNextBTNView;

  @UiThread
  public CommonListChooseActivity_ViewBinding(CommonListChooseActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonListChooseActivity_ViewBinding(final CommonListChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", ListView.class);
    // The required-lookup calls throw when the id is absent, and their message names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.acl_btn_next, "field 'mNextBTN' and method 'onClick'");
    target.mNextBTN = Utils.castView(view, R.id.acl_btn_next, "field 'mNextBTN'", Button.class);
    mNextBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.no_collect, "field 'mTipTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListChooseActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mNextBTN = null;
    target.mTipTV = null;

    mNextBTNView.setOnClickListener(null);
    mNextBTNView = null;
  }
}
