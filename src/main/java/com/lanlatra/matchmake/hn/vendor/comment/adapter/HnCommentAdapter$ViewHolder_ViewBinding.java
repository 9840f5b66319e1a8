/*
 * Binds the five header-row views of a comment list item into a ViewHolder's fields by id, and
 * clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.lanlatra.matchmake.hn.vendor.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HnCommentAdapter.ViewHolder target;

  @UiThread
  public HnCommentAdapter$ViewHolder_ViewBinding(HnCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_avatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txtView_name = Utils.findOptionalViewAsType(source, R.id.txtView_name, "field 'txtView_name'", TextView.class);
    // The field img_company is filled from the img_company_auth id, so the field and id names
    // differ here.
    target.img_company = Utils.findOptionalViewAsType(source, R.id.img_company_auth, "field 'img_company'", ImageView.class);
    target.comment_contain = Utils.findOptionalViewAsType(source, R.id.layout_comment_contain, "field 'comment_contain'", LinearLayout.class);
    // packageName is read from txtView_package_name; like the others it stays null if that id is
    // missing.
    target.packageName = Utils.findOptionalViewAsType(source, R.id.txtView_package_name, "field 'packageName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.img_avatar = null;
    target.txtView_name = null;
    target.img_company = null;
    target.comment_contain = null;
    target.packageName = null;
  }
}
