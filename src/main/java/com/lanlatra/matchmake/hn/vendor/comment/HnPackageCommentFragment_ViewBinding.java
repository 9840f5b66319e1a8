/*
 * Connects the fragment's recycler view and prompt text fields to views in the inflated layout,
 * looking each one up by id and type and failing if either is absent; unbind clears them again.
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

public class HnPackageCommentFragment_ViewBinding implements Unbinder {
  private HnPackageCommentFragment target;

  @UiThread
  public HnPackageCommentFragment_ViewBinding(HnPackageCommentFragment target, View source) {
    this.target = target;

    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.pub_recyclerview_activity, "field 'pubRecyclerview'", UltimateRecyclerView.class);
    target.mPromptTextView = Utils.findRequiredViewAsType(source, R.id.txtView_prompt, "field 'mPromptTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnPackageCommentFragment target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubRecyclerview = null;
    target.mPromptTextView = null;
  }
}
