/*
 * Binds a list screen's ListView and routes a tap on the toolbar's right button to the activity's
 * onSaveClick. unbind nulls the list field and detaches that one listener, and throws if it is
 * called twice.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

/**
 * Binds MultipleChoiceActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class MultipleChoiceActivity_ViewBinding implements Unbinder {
  private MultipleChoiceActivity target;

  /**
   * Kept only so unbind can remove the save listener, which captures the activity.
   */
  private View viewToolbarRightBtn;

  @UiThread
  public MultipleChoiceActivity_ViewBinding(MultipleChoiceActivity target) {
    // The decor view is the search root, so the content view must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleChoiceActivity_ViewBinding(final MultipleChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.al_listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onSaveClick'");
    viewToolbarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onSaveClick takes no argument.
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
  }
}
