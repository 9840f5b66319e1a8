/*
 * Connects HnAddBankCardActivity's annotated fields to views found by id under a root view and
 * sends clicks on four views to the activity's onClick. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat clicks. The views with listeners are kept in
 * fields so unbind can detach them. unbind clears the bindings and may be called only once.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.BandCardEditText;
import com.renneza.view.SetItemTxtViewHint;

public class HnAddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  private HnAddBankCardActivity target;

  /**
   * Each of the four view fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131689666;

  private View view2131689667;

  private View view2131689672;

  private View view2131692085;

  @UiThread
  public HnAddBankCardActivity_ViewBinding(HnAddBankCardActivity target) {
    // Without a given root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAddBankCardActivity_ViewBinding(final HnAddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the view has
    // the wrong type.
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.aabc_et_name, "field 'mNameET'", TextView.class);
    target.mIdCardET = Utils.findRequiredViewAsType(source, R.id.aabc_et_id_card, "field 'mIdCardET'", TextView.class);
    target.mLocationET = Utils.findRequiredViewAsType(source, R.id.aabc_et_open_location, "field 'mLocationET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setItemView_location, "field 'mLocationSTV' and method 'onClick'");
    target.mLocationSTV = Utils.castView(view, R.id.setItemView_location, "field 'mLocationSTV'", SetItemTxtViewHint.class);
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_bank, "field 'mBankSTV' and method 'onClick'");
    target.mBankSTV = Utils.castView(view, R.id.setItemView_bank, "field 'mBankSTV'", SetItemTxtViewHint.class);
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBankLocationSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_bank_location, "field 'mBankLocationSTV'", SetItemTxtViewHint.class);
    target.mBankCardET = Utils.findRequiredViewAsType(source, R.id.aabc_et_bank_card, "field 'mBankCardET'", BandCardEditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.adav_cb_visibility, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.aabc_btn_ok, "field 'mOkBTN' and method 'onClick'");
    target.mOkBTN = Utils.castView(view, R.id.aabc_btn_ok, "field 'mOkBTN'", Button.class);
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar save view is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view2131692085 = view;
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
    HnAddBankCardActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameET = null;
    target.mIdCardET = null;
    target.mLocationET = null;
    target.mLocationSTV = null;
    target.mBankSTV = null;
    target.mBankLocationSTV = null;
    target.mBankCardET = null;
    target.mCheckBox = null;
    target.mOkBTN = null;

    // Removing listeners stops the views from keeping references to the activity through them.
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131692085.setOnClickListener(null);
    view2131692085 = null;
  }
}
