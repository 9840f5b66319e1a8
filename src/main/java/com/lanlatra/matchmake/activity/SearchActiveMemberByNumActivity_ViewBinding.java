/*
 * Looks up the search screen's recycler view, input field and cancel label in a root view, assigns
 * them to the activity's fields and routes cancel clicks to the activity's onClick. unbind undoes
 * this exactly once: it nulls the three fields and detaches the click listener from the view it
 * kept.
 */
package com.lanlatra.matchmake.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class SearchActiveMemberByNumActivity_ViewBinding implements Unbinder {
  private SearchActiveMemberByNumActivity target;

  private View view2131691568;

  @UiThread
  public SearchActiveMemberByNumActivity_ViewBinding(SearchActiveMemberByNumActivity target) {
    // With no explicit source, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActiveMemberByNumActivity_ViewBinding(final SearchActiveMemberByNumActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", UltimateRecyclerView.class);
    target.mInputTxtET = Utils.findRequiredViewAsType(source, R.id.search_input_txt, "field 'mInputTxtET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_tv_cancel, "field 'mCancelTV' and method 'onClick'");
    target.mCancelTV = Utils.castView(view, R.id.is_tv_cancel, "field 'mCancelTV'", TextView.class);
    // Kept so that unbind can remove the listener from the same view after the activity's field
    // has been nulled.
    view2131691568 = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActiveMemberByNumActivity target = this.target;
    // Calling unbind a second time throws here instead of reaching the already-cleared view
    // reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mInputTxtET = null;
    target.mCancelTV = null;

    view2131691568.setOnClickListener(null);
    view2131691568 = null;
  }
}
