/*
 * Connects HnEditInfoActivity's annotated fields and click method to views in its layout. The
 * constructor finds each required view, assigns the avatar and both setting items, and sends
 * clicks on the avatar and the right toolbar button to onClick. unbind reverses all of this and
 * may run only once.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtAndArrowView;

public class HnEditInfoActivity_ViewBinding implements Unbinder {
  private HnEditInfoActivity target;

  private View avatarView;
  private View toolbarRightView;

  @UiThread
  public HnEditInfoActivity_ViewBinding(HnEditInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnEditInfoActivity_ViewBinding(final HnEditInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    avatarView = view;
    // The debouncing listener filters repeated taps before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameSetItem = Utils.findRequiredViewAsType(source, R.id.setItemView_name, "field 'mNameSetItem'", SetItemTxtAndArrowView.class);
    target.mSignatureSetItem = Utils.findRequiredViewAsType(source, R.id.setItemView_signature, "field 'mSignatureSetItem'", SetItemTxtAndArrowView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    toolbarRightView = view;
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
    HnEditInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNameSetItem = null;
    target.mSignatureSetItem = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
