/*
 * Looks up each of AddRelationView's bound views by id in the source view and assigns it to the
 * matching field. It fails when a required view is missing or is of another type. The one-argument
 * constructor searches the target itself. unbind clears every field and drops the target, so it
 * works once and a second call throws.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

/**
 * Binds AddRelationView's views from its @BindView annotations, and undoes them in unbind.
 */
public class AddRelationView_ViewBinding implements Unbinder {
  private AddRelationView target;

  @UiThread
  public AddRelationView_ViewBinding(AddRelationView target) {
    this(target, target);
  }

  @UiThread
  public AddRelationView_ViewBinding(AddRelationView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the source or the view cannot be cast to the given class. The description strings only
    // feed those messages.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.iar_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_name, "field 'mNameTV'", TextView.class);
    target.mNameLL = Utils.findRequiredViewAsType(source, R.id.iar_ll_name, "field 'mNameLL'", LinearLayout.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.iar_et_name, "field 'mNameET'", EditText.class);
    target.mTipRelationTV = Utils.findRequiredViewAsType(source, R.id.iar_tip_relation, "field 'mTipRelationTV'", TextView.class);
    target.mAgeLogoTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_age_logo, "field 'mAgeLogoTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_age, "field 'mAgeTV'", TextView.class);
    // The age and type choosers are ImageViews despite the CB suffix, so the layout must hold
    // ImageViews under these ids.
    target.mAgeCB = Utils.findRequiredViewAsType(source, R.id.iar_cb_age, "field 'mAgeCB'", ImageView.class);
    target.mAgeLL = Utils.findRequiredViewAsType(source, R.id.iar_ll_age, "field 'mAgeLL'", LinearLayout.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_type, "field 'mTypeTV'", TextView.class);
    target.mTypeCB = Utils.findRequiredViewAsType(source, R.id.iar_cb_type, "field 'mTypeCB'", ImageView.class);
    target.mTypeLL = Utils.findRequiredViewAsType(source, R.id.iar_ll_type, "field 'mTypeLL'", LinearLayout.class);
    target.mComapnyNameET = Utils.findRequiredViewAsType(source, R.id.iar_et_company_name, "field 'mComapnyNameET'", EditText.class);
    target.mPositionET = Utils.findRequiredViewAsType(source, R.id.iar_et_position, "field 'mPositionET'", EditText.class);
    target.mClearIV = Utils.findRequiredViewAsType(source, R.id.iar_iv_clear, "field 'mClearIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRelationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so after unbinding this object no longer holds the
    // view, and any later call hits the check above.
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mNameLL = null;
    target.mNameET = null;
    target.mTipRelationTV = null;
    target.mAgeLogoTV = null;
    target.mAgeTV = null;
    target.mAgeCB = null;
    target.mAgeLL = null;
    target.mTypeTV = null;
    target.mTypeCB = null;
    target.mTypeLL = null;
    target.mComapnyNameET = null;
    target.mPositionET = null;
    target.mClearIV = null;
  }
}
