/*
 * Binds PublicMatchmakerEditInfoActivity's views the same way HnMineFragment's are bound. The
 * constructor finds and casts the views, attaches debounced click listeners that call
 * target.onClick, and unbind clears everything again, throwing if called twice. Four views get
 * listeners and are kept in fields here for unbind; setItemView_authed_name is bound without one.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemTxtView;
import com.lanlatra.matchmake.R;

/**
 * Binds PublicMatchmakerEditInfoActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class PublicMatchmakerEditInfoActivity_ViewBinding implements Unbinder {
  private PublicMatchmakerEditInfoActivity target;

  private View viewImgAvatar;
  private View viewSetItemViewName;
  private View viewSetItemViewSignature;
  private View viewToolbarRight;

  /**
   * The views are searched from the activity window's decor view, so the content view must be set
   * before this runs, or the required lookups fail.
   */
  @UiThread
  public PublicMatchmakerEditInfoActivity_ViewBinding(PublicMatchmakerEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicMatchmakerEditInfoActivity_ViewBinding(final PublicMatchmakerEditInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    viewImgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_name, "field 'mNameSetItem' and method 'onClick'");
    target.mNameSetItem = Utils.castView(view, R.id.setItemView_name, "field 'mNameSetItem'", SetItemTxtAndArrowView.class);
    viewSetItemViewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field, with no click handler.
    target.setItemView_authed_name = Utils.findRequiredViewAsType(source, R.id.setItemView_authed_name, "field 'setItemView_authed_name'", SetItemTxtView.class);
    view = Utils.findRequiredView(source, R.id.setItemView_signature, "field 'mSignatureSetItem' and method 'onClick'");
    target.mSignatureSetItem = Utils.castView(view, R.id.setItemView_signature, "field 'mSignatureSetItem'", SetItemTxtAndArrowView.class);
    viewSetItemViewSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_right has no field on the target; only viewToolbarRight keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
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
    PublicMatchmakerEditInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity keeps no views after unbind.
    target.mAvatarImageView = null;
    target.mNameSetItem = null;
    target.setItemView_authed_name = null;
    target.mSignatureSetItem = null;

    // Removing each listener drops the target reference it captured.
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewSetItemViewName.setOnClickListener(null);
    viewSetItemViewName = null;
    viewSetItemViewSignature.setOnClickListener(null);
    viewSetItemViewSignature = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
