/*
 * Fills the six view fields of DiscountRecycleView.MyViewHolder from one package row and later
 * clears them. The constructor looks each view up by id under source and casts it, so the row
 * layout must hold all six ids with matching widget types. unbind nulls the same six fields and
 * forgets the target.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class DiscountRecycleView$MyViewHolder_ViewBinding implements Unbinder {
  private DiscountRecycleView.MyViewHolder target;

  @UiThread
  public DiscountRecycleView$MyViewHolder_ViewBinding(DiscountRecycleView.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the named type, and
    // the quoted field name appears in that error.
    target.discountOneIcon = Utils.findRequiredViewAsType(source, R.id.discount_one_icon, "field 'discountOneIcon'", ImageView.class);
    target.discountOneTitle = Utils.findRequiredViewAsType(source, R.id.discount_one_title, "field 'discountOneTitle'", TextView.class);
    target.nowPriceOne = Utils.findRequiredViewAsType(source, R.id.now_price_one, "field 'nowPriceOne'", TextView.class);
    target.orignalPriceOne = Utils.findRequiredViewAsType(source, R.id.orignal_price_one, "field 'orignalPriceOne'", TextView.class);
    target.hnIconOne = Utils.findRequiredViewAsType(source, R.id.hn_icon_one, "field 'hnIconOne'", ImageView.class);
    target.hnNameOne = Utils.findRequiredViewAsType(source, R.id.hn_name_one, "field 'hnNameOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountRecycleView.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountOneIcon = null;
    target.discountOneTitle = null;
    target.nowPriceOne = null;
    target.orignalPriceOne = null;
    target.hnIconOne = null;
    target.hnNameOne = null;
  }
}
