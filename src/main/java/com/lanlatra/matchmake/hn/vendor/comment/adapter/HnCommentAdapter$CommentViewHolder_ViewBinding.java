/*
 * Looks up each view of one comment body row inside a source view and stores it in the matching
 * field of a CommentViewHolder, then clears those fields again on unbind. The constructor does
 * every lookup at once. unbind may be called only once, because it drops its target reference
 * before nulling the fields.
 */
package com.lanlatra.matchmake.hn.vendor.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.dynamic.CustomGridView;

public class HnCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HnCommentAdapter.CommentViewHolder target;

  @UiThread
  public HnCommentAdapter$CommentViewHolder_ViewBinding(HnCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each optional lookup leaves the field null when the id is not found under source, and casts
    // the found view to the given class; the quoted field name is only used in error text.
    target.txtView_service_title = Utils.findOptionalViewAsType(source, R.id.txtView_service_title, "field 'txtView_service_title'", TextView.class);
    target.txtView_hn_name = Utils.findOptionalViewAsType(source, R.id.txtView_hn_name, "field 'txtView_hn_name'", TextView.class);
    target.txtView_date = Utils.findOptionalViewAsType(source, R.id.txtView_date, "field 'txtView_date'", TextView.class);
    target.txtView_comment_level = Utils.findOptionalViewAsType(source, R.id.txtView_comment_level, "field 'txtView_comment_level'", TextView.class);
    target.img_comment_level = Utils.findOptionalViewAsType(source, R.id.img_comment_level, "field 'img_comment_level'", ImageView.class);
    target.ratingbar = Utils.findOptionalViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.txtView_user_comment = Utils.findOptionalViewAsType(source, R.id.txtView_user_comment, "field 'txtView_user_comment'", TextView.class);
    target.photos_line = Utils.findOptionalViewAsType(source, R.id.photos_line, "field 'photos_line'", CustomGridView.class);
    target.txtView_hn_reply = Utils.findOptionalViewAsType(source, R.id.txtView_hn_reply, "field 'txtView_hn_reply'", TextView.class);
    target.txtView_reply_btn = Utils.findOptionalViewAsType(source, R.id.txtView_reply_btn, "field 'txtView_reply_btn'", TextView.class);
    // The divider is kept as a plain View, so a direct findViewById with no cast is enough.
    target.view_item_divider = source.findViewById(R.id.view_item_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnCommentAdapter.CommentViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView_service_title = null;
    target.txtView_hn_name = null;
    target.txtView_date = null;
    target.txtView_comment_level = null;
    target.img_comment_level = null;
    target.ratingbar = null;
    target.txtView_user_comment = null;
    target.photos_line = null;
    target.txtView_hn_reply = null;
    target.txtView_reply_btn = null;
    target.view_item_divider = null;
  }
}
