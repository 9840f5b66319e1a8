/*
 * Binds HnMyBankCardActivity's list view for ButterKnife. The one-argument constructor searches
 * the window's decor view, and unbind clears the field and may be called only once.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnMyBankCardActivity_ViewBinding implements Unbinder {
  private HnMyBankCardActivity target;

  @UiThread
  public HnMyBankCardActivity_ViewBinding(HnMyBankCardActivity target) {
    // Searching the decor view requires the activity's content view to be set already, as initView
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnMyBankCardActivity_ViewBinding(HnMyBankCardActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.al_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
