/*
 * Binds the three view fields of a CardDetailAdapter.ViewHolder to views looked up by id under a
 * source view, and nulls them again on unbind. Unbinding is allowed once: the first call clears
 * target, so a second call throws.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class CardDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardDetailAdapter.ViewHolder target;

  @UiThread
  public CardDetailAdapter$ViewHolder_ViewBinding(CardDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction fail,
    // with the quoted field name in the message.
    target.card_iv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'card_iv'", ImageView.class);
    target.resource_num_tv = Utils.findRequiredViewAsType(source, R.id.resource_num_tv, "field 'resource_num_tv'", TextView.class);
    target.hn_resource_ll = Utils.findRequiredViewAsType(source, R.id.hn_resource_ll, "field 'hn_resource_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.card_iv = null;
    target.resource_num_tv = null;
    target.hn_resource_ll = null;
  }
}
