/*
 * Binds HnVendorReviewedDetailActivity's seven @BindView fields to views by id. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor resolves and assigns each field, and it fails on the first id that is missing or has
 * the wrong type. unbind sets all seven fields back to null and may run only once per binding.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnVendorReviewedDetailActivity_ViewBinding implements Unbinder {
    private HnVendorReviewedDetailActivity target;

    @UiThread
    public HnVendorReviewedDetailActivity_ViewBinding(HnVendorReviewedDetailActivity target) {
        // The decor view holds the whole content layout, so every id set by setContentView can be
        // found below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnVendorReviewedDetailActivity_ViewBinding(HnVendorReviewedDetailActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type. The quoted field name appears in the error
        // raised when either check fails.
        target.hnSetInfoPic = Utils.findRequiredViewAsType(source, R.id.hn_set_info_pic, "field 'hnSetInfoPic'", ImageView.class);
        target.hnShopName = Utils.findRequiredViewAsType(source, R.id.hn_shop_name, "field 'hnShopName'", TextView.class);
        target.hnSetVendorContactName = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_name, "field 'hnSetVendorContactName'", TextView.class);
        target.hnSetVendorContactPhone = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_phone, "field 'hnSetVendorContactPhone'", TextView.class);
        target.hnSetVendorContactSex = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_sex, "field 'hnSetVendorContactSex'", TextView.class);
        target.hnSetVendorContactSize = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_size, "field 'hnSetVendorContactSize'", TextView.class);
        target.hnReason = Utils.findRequiredViewAsType(source, R.id.hn_reason, "field 'hnReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnVendorReviewedDetailActivity target = this.target;
        // A binding whose target is already null has been cleared before, so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, and code that still touches them
        // fails.
        target.hnSetInfoPic = null;
        target.hnShopName = null;
        target.hnSetVendorContactName = null;
        target.hnSetVendorContactPhone = null;
        target.hnSetVendorContactSex = null;
        target.hnSetVendorContactSize = null;
        target.hnReason = null;
    }
}
