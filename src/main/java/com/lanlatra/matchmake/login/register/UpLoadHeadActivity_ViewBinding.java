/*
 * Finds the upload screen's head image and next button, stores them in the activity, and routes
 * clicks on both to the activity's single onClick, which receives the tapped view. The two views
 * are also kept in this object so that unbind can detach their listeners after the activity's
 * fields have been cleared. unbind may run only once, because it sets target to null.
 */
package com.lanlatra.matchmake.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

/**
 * Binds UpLoadHeadActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class UpLoadHeadActivity_ViewBinding implements Unbinder {
  private UpLoadHeadActivity target;

  /**
   * Kept here because unbind nulls the activity's fields before it removes the listeners.
   */
  private View viewAuhIvHead;
  private View viewAuhBtnNext;

  @UiThread
  public UpLoadHeadActivity_ViewBinding(UpLoadHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadHeadActivity_ViewBinding(final UpLoadHeadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auh_iv_head, "field 'mHeadIV' and method 'onClick'");
    target.mHeadIV = Utils.castView(view, R.id.auh_iv_head, "field 'mHeadIV'", ImageView.class);
    viewAuhIvHead = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks until the main
    // thread has run the task it posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auh_btn_next, "field 'mNextBTN' and method 'onClick'");
    target.mNextBTN = Utils.castView(view, R.id.auh_btn_next, "field 'mNextBTN'", Button.class);
    viewAuhBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mNextBTN = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    viewAuhIvHead.setOnClickListener(null);
    viewAuhIvHead = null;
    viewAuhBtnNext.setOnClickListener(null);
    viewAuhBtnNext = null;
  }
}
