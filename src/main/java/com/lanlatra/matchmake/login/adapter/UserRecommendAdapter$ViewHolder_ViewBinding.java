/*
 * Binds the six views of one recommended-user grid tile to a UserRecommendAdapter.ViewHolder by
 * resource id, and nulls them on unbind.
 */
package com.lanlatra.matchmake.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class UserRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRecommendAdapter.ViewHolder target;

  @UiThread
  public UserRecommendAdapter$ViewHolder_ViewBinding(UserRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // rootRl must be a RelativeLayout because the adapter resizes it. Each lookup throws if its
    // view is missing or has another type.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.crownIv = Utils.findRequiredViewAsType(source, R.id.crown_iv, "field 'crownIv'", ImageView.class);
    target.okIv = Utils.findRequiredViewAsType(source, R.id.ok_iv, "field 'okIv'", ImageView.class);
    target.cancel_iv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.nameTv = null;
    target.avatarIv = null;
    target.crownIv = null;
    target.okIv = null;
    target.cancel_iv = null;
  }
}
