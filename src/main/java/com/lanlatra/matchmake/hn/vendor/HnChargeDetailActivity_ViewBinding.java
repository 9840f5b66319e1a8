/*
 * Binds the views of the charge detail screen's layout into fields of HnChargeDetailActivity and
 * clears them again. Construction looks up each view by its resource ID inside a root view and
 * assigns it. unbind nulls each of those fields and the target reference, so it can succeed only
 * once per binding.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtView;

public class HnChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private HnChargeDetailActivity target;

  @UiThread
  public HnChargeDetailActivity_ViewBinding(HnChargeDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnChargeDetailActivity_ViewBinding(HnChargeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the given class;
    // the quoted field name appears in that message.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.hacd_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.hacd_tc_name, "field 'mNameTV'", TextView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.hacd_tc_hint, "field 'mHintTV'", TextView.class);
    target.mHeadLL = Utils.findRequiredViewAsType(source, R.id.hacd_ll_head, "field 'mHeadLL'", LinearLayout.class);
    target.mChargeTV = Utils.findRequiredViewAsType(source, R.id.hacd_tc_charge, "field 'mChargeTV'", TextView.class);
    target.mRewordTipTV = Utils.findRequiredViewAsType(source, R.id.hacd_tv_reword_tip, "field 'mRewordTipTV'", TextView.class);
    target.mDeclareTV = Utils.findRequiredViewAsType(source, R.id.hacd_tv_declare, "field 'mDeclareTV'", TextView.class);
    target.setItemView_charge = Utils.findRequiredViewAsType(source, R.id.setItemView_charge, "field 'setItemView_charge'", SetItemTxtView.class);
    target.setItemView_service_charge = Utils.findRequiredViewAsType(source, R.id.setItemView_service_charge, "field 'setItemView_service_charge'", SetItemTxtView.class);
    target.setItemView_final_get = Utils.findRequiredViewAsType(source, R.id.setItemView_final_get, "field 'setItemView_final_get'", SetItemTxtView.class);
    target.setItemView_time = Utils.findRequiredViewAsType(source, R.id.setItemView_time, "field 'setItemView_time'", SetItemTxtView.class);
    target.setItemView_number = Utils.findRequiredViewAsType(source, R.id.setItemView_number, "field 'setItemView_number'", SetItemTxtView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChargeDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the views be garbage collected once the activity is gone.
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mHintTV = null;
    target.mHeadLL = null;
    target.mChargeTV = null;
    target.mRewordTipTV = null;
    target.mDeclareTV = null;
    target.setItemView_charge = null;
    target.setItemView_service_charge = null;
    target.setItemView_final_get = null;
    target.setItemView_time = null;
    target.setItemView_number = null;
  }
}
