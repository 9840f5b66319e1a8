/*
 * Binds the five views of a CommentActiveAdapter.ViewHolder by id under ButterKnife's Unbinder
 * contract. The constructor looks up each id in the source view and stores it on the holder, and
 * unbind clears those fields again. findRequiredViewAsType throws when an id is absent or of the
 * wrong type, so the source must be a comment row, not the footer.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class CommentActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentActiveAdapter.ViewHolder target;

  @UiThread
  public CommentActiveAdapter$ViewHolder_ViewBinding(CommentActiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.ica_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ica_tv_name, "field 'mNameTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.ica_tv_content, "field 'mContentTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.ica_tv_time, "field 'mTimeTV'", TextView.class);
    target.mCheckTV = Utils.findRequiredViewAsType(source, R.id.ica_tv_check, "field 'mCheckTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActiveAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call throws IllegalStateException, which
    // means unbinding is allowed exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mContentTV = null;
    target.mTimeTV = null;
    target.mCheckTV = null;
  }
}
