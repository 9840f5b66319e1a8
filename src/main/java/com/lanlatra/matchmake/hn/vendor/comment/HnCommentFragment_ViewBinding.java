/*
 * Connects HnCommentFragment's recycler view and prompt text fields to views found by id under a
 * root view, and clears them on unbind. ButterKnife.bind in the fragment's findViews creates this
 * binding, and a second unbind throws because the target was already cleared.
 */
package com.lanlatra.matchmake.hn.vendor.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnCommentFragment_ViewBinding implements Unbinder {
  private HnCommentFragment target;

  @UiThread
  public HnCommentFragment_ViewBinding(HnCommentFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or its view has another type.
    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'pubRecyclerview'", UltimateRecyclerView.class);
    target.mPromptTextView = Utils.findRequiredViewAsType(source, R.id.txtView_prompt, "field 'mPromptTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubRecyclerview = null;
    target.mPromptTextView = null;
  }
}
