/*
 * Connects a FirstMateSelectActivity to its views. The constructor finds the recycler view and the
 * next button in the given root view, which is the window's decor view by default, and stores them
 * in the activity's fields. Debounced clicks on the button go to onBTNClick. unbind undoes all of
 * this.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class FirstMateSelectActivity_ViewBinding implements Unbinder {
  private FirstMateSelectActivity target;

  private View view2131689783;

  @UiThread
  public FirstMateSelectActivity_ViewBinding(FirstMateSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstMateSelectActivity_ViewBinding(final FirstMateSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.acl_btn_next, "field 'mNextBTN' and method 'onBTNClick'");
    target.mNextBTN = Utils.castView(view, R.id.acl_btn_next, "field 'mNextBTN'", Button.class);
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBTNClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMateSelectActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mNextBTN = null;

    // The listener is taken off the kept button view so the view no longer refers to the activity.
    view2131689783.setOnClickListener(null);
    view2131689783 = null;
  }
}
