/*
 * Wires an EditMateSelectActivity to its layout: it looks up the recycler view by id inside the
 * given root view, assigns it to the activity's field, and attaches a debounced click listener on
 * the toolbar's right button that calls onBTNClick. unbind reverses both steps, so the activity
 * can later be released without views or listeners still pointing at it.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class EditMateSelectActivity_ViewBinding implements Unbinder {
  private EditMateSelectActivity target;

  private View toolbarRightView;

  @UiThread
  public EditMateSelectActivity_ViewBinding(EditMateSelectActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMateSelectActivity_ViewBinding(final EditMateSelectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onBTNClick'");
    // The button is kept in a field so that unbind can later remove the listener from the same
    // view.
    toolbarRightView = view;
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
    EditMateSelectActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
