/*
 * Wires an EditUserInfo3Activity to its layout by id: it assigns three NoScrollRecyclerView
 * fields, for mate conditions, base info and archive lists, plus a plain view for the included
 * head. The lookups run inside the root view given to the constructor. unbind sets all four fields
 * back to null so the activity no longer holds its views. It must run only once, because a second
 * call throws.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class EditUserInfo3Activity_ViewBinding implements Unbinder {
  private EditUserInfo3Activity target;

  @UiThread
  public EditUserInfo3Activity_ViewBinding(EditUserInfo3Activity target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfo3Activity_ViewBinding(EditUserInfo3Activity target, View source) {
    this.target = target;

    target.mMateConditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_mate_condition, "field 'mMateConditionRecyclerView'", NoScrollRecyclerView.class);
    target.mBaseInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_base_info, "field 'mBaseInfoRecyclerView'", NoScrollRecyclerView.class);
    target.mArchiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_archive, "field 'mArchiveRecyclerView'", NoScrollRecyclerView.class);
    // This view is looked up without a type check, so it stays a plain View.
    target.auc_include_head = Utils.findRequiredView(source, R.id.auc_include_head, "field 'auc_include_head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfo3Activity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMateConditionRecyclerView = null;
    target.mBaseInfoRecyclerView = null;
    target.mArchiveRecyclerView = null;
    target.auc_include_head = null;
  }
}
