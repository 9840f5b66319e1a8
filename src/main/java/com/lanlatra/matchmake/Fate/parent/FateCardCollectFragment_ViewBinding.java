/*
 * Connects the fragment's recycler view and empty-state text to the views with matching ids in the
 * given source, and clears both on unbind. Lookups are required and typed, so a missing or
 * mismatched view fails at bind time. unbind throws if it is called a second time.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class FateCardCollectFragment_ViewBinding implements Unbinder {
  private FateCardCollectFragment target;

  @UiThread
  public FateCardCollectFragment_ViewBinding(FateCardCollectFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycleview, "field 'mRecyclerView'", UltimateRecyclerView.class);
    target.noCollect = Utils.findRequiredViewAsType(source, R.id.no_collect, "field 'noCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FateCardCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets a repeated unbind be detected by the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.noCollect = null;
  }
}
