/*
 * Wires the search-and-bind screen's four view fields to views found under a given root, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Utils.findRequiredViewAsType throws if an id is missing or its view has another
 * type, so a layout lacking any of these ids fails when the binding is built rather than later.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnSearchBindActivity_ViewBinding implements Unbinder {
  private HnSearchBindActivity target;

  @UiThread
  public HnSearchBindActivity_ViewBinding(HnSearchBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnSearchBindActivity_ViewBinding(HnSearchBindActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mSearchEditText'", EditText.class);
    // mPromptLayout is looked up as a plain View with no type check, so any view class may carry
    // this id.
    target.mPromptLayout = Utils.findRequiredView(source, R.id.layout_prompt, "field 'mPromptLayout'");
    target.mPromptTextView = Utils.findRequiredViewAsType(source, R.id.txtView_prompt_content, "field 'mPromptTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_hn, "field 'mRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSearchBindActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mPromptLayout = null;
    target.mPromptTextView = null;
    target.mRecyclerView = null;
  }
}
