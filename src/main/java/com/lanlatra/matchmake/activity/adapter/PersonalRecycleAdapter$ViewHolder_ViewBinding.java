/*
 * Finds the four views of a dress grid cell by id and assigns them to the PersonalRecycleAdapter
 * ViewHolder, and ButterKnife's Utils fails if any of them is missing. unbind sets the fields back
 * to null so the holder no longer refers to the views.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class PersonalRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalRecycleAdapter.ViewHolder target;

  @UiThread
  public PersonalRecycleAdapter$ViewHolder_ViewBinding(PersonalRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootRl'", RelativeLayout.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.persional_dress_tv, "field 'itemTv'", TextView.class);
    target.persionalIv = Utils.findRequiredViewAsType(source, R.id.persional_icon_iv, "field 'persionalIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRecycleAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.itemTv = null;
    target.persionalIv = null;
    target.vipIv = null;
  }
}
