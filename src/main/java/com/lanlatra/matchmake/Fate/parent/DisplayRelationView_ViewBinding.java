/*
 * Connects DisplayRelationView's annotated fields to the views with matching ids under a source
 * view, and clears them again on unbind. Each lookup is required and typed, so a missing id or a
 * wrong widget type fails during binding instead of leaving a null field. unbind works once; a
 * second call throws because the target reference is already gone.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class DisplayRelationView_ViewBinding implements Unbinder {
  private DisplayRelationView target;

  @UiThread
  public DisplayRelationView_ViewBinding(DisplayRelationView target) {
    // The one-argument form uses the card itself as the source, which fits a view that inflated
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public DisplayRelationView_ViewBinding(DisplayRelationView target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.iar_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_name, "field 'mNameTV'", TextView.class);
    target.mAgeLogoTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_age_logo, "field 'mAgeLogoTV'", TextView.class);
    target.mComapnyNameTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_company_name, "field 'mComapnyNameTV'", TextView.class);
    target.mPositionTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_position, "field 'mPositionTV'", TextView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.iar_tv_type, "field 'mTypeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayRelationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw. The nulling below then drops the card's
    // references to its child views.
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mAgeLogoTV = null;
    target.mComapnyNameTV = null;
    target.mPositionTV = null;
    target.mTypeTV = null;
  }
}
