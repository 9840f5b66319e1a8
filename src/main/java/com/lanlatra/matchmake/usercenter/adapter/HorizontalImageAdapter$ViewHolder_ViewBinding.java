/*
 * Wires a HorizontalImageAdapter.ViewHolder to its item view. The constructor finds the photo and
 * delete-icon ImageViews by id in the given source view and stores them in the holder's fields,
 * and unbind nulls those fields again.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HorizontalImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalImageAdapter.ViewHolder target;

  @UiThread
  public HorizontalImageAdapter$ViewHolder_ViewBinding(HorizontalImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.ip_iv_photo, "field 'photo'", ImageView.class);
    target.griddelete = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'griddelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalImageAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.griddelete = null;
  }
}
