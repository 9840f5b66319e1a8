/*
 * Binds the OrderCommentActivity fields to views looked up by id, and calls its submit() when the
 * submit button is clicked. unbind nulls those fields and removes the click listener, and it can
 * run only once. Construction has to follow setContentView, since the lookups search the given
 * root view.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.RatingBar;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  /**
   * Keeps the submit button view so that unbind can detach its listener.
   */
  private View view2131690213;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, while the
    // optional ones for the avatar and title return null instead.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.logoImg = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'logoImg'", ImageView.class);
    target.txtView_title = Utils.findOptionalViewAsType(source, R.id.txtView_title, "field 'txtView_title'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.dynamic_grid, "field 'gridview'", GridView.class);
    target.dynamic_content = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamic_content'", EditText.class);
    target.mIntroCountTextView = Utils.findRequiredViewAsType(source, R.id.txtView_txt_count, "field 'mIntroCountTextView'", TextView.class);
    target.mGoodButton = Utils.findRequiredViewAsType(source, R.id.btn_good, "field 'mGoodButton'", RadioButton.class);
    target.mNormalButton = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'mNormalButton'", RadioButton.class);
    target.mBadButton = Utils.findRequiredViewAsType(source, R.id.btn_bad, "field 'mBadButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
    view2131690213 = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.logoImg = null;
    target.txtView_title = null;
    target.gridview = null;
    target.dynamic_content = null;
    target.mIntroCountTextView = null;
    target.mGoodButton = null;
    target.mNormalButton = null;
    target.mBadButton = null;
    target.mSubmitButton = null;

    view2131690213.setOnClickListener(null);
    view2131690213 = null;
  }
}
