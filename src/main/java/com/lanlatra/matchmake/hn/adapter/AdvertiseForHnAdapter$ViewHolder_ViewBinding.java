/*
 * Fills the five view fields of an AdvertiseForHnAdapter row holder from the row's root view, and
 * nulls them on unbind. top_line is bound as a plain View, while the other four are checked
 * against their declared types. Binding happens only for normal rows, because the holder's
 * constructor returns early for the header and footer views.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class AdvertiseForHnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvertiseForHnAdapter.ViewHolder target;

  @UiThread
  public AdvertiseForHnAdapter$ViewHolder_ViewBinding(AdvertiseForHnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.card_item_rcv = Utils.findRequiredViewAsType(source, R.id.card_item_rcv, "field 'card_item_rcv'", RecyclerView.class);
    target.name_item_tv = Utils.findRequiredViewAsType(source, R.id.name_item_tv, "field 'name_item_tv'", TextView.class);
    target.title_item_tv = Utils.findRequiredViewAsType(source, R.id.title_item_tv, "field 'title_item_tv'", TextView.class);
    target.dynamic_icon = Utils.findRequiredViewAsType(source, R.id.dynamic_icon, "field 'dynamic_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseForHnAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_line = null;
    target.card_item_rcv = null;
    target.name_item_tv = null;
    target.title_item_tv = null;
    target.dynamic_icon = null;
  }
}
