/*
 * Binds the seven annotated view fields of HnSetVendorInfoActivity to their layout views by id,
 * and clears them again on unbind. Each lookup requires the view to exist with the expected type.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnSetVendorInfoActivity_ViewBinding implements Unbinder {
  private HnSetVendorInfoActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public HnSetVendorInfoActivity_ViewBinding(HnSetVendorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnSetVendorInfoActivity_ViewBinding(HnSetVendorInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it. The quoted field description
    // names the field in its error when the view is missing.
    target.hnSetInfoPic = Utils.findRequiredViewAsType(source, R.id.hn_set_info_pic, "field 'hnSetInfoPic'", ImageView.class);
    target.hnSetVendorName = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_name, "field 'hnSetVendorName'", EditText.class);
    target.hnSetVendorContactName = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_name, "field 'hnSetVendorContactName'", EditText.class);
    target.hnSetVendorContactPhone = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_phone, "field 'hnSetVendorContactPhone'", EditText.class);
    target.hnSetVendorContactSex = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_sex, "field 'hnSetVendorContactSex'", TextView.class);
    target.hnSetVendorContactSize = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_size, "field 'hnSetVendorContactSize'", TextView.class);
    target.hnReason = Utils.findRequiredViewAsType(source, R.id.hn_reason, "field 'hnReason'", TextView.class);
  }

  /**
   * Nulls the target reference first, so a second call throws IllegalStateException, then clears
   * every bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    HnSetVendorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnSetInfoPic = null;
    target.hnSetVendorName = null;
    target.hnSetVendorContactName = null;
    target.hnSetVendorContactPhone = null;
    target.hnSetVendorContactSex = null;
    target.hnSetVendorContactSize = null;
    target.hnReason = null;
  }
}
