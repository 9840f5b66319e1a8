/*
 * Fills the view fields of an AddChildInfoBefore3Activity from its layout and empties them on
 * request, implementing ButterKnife's Unbinder. All lookups happen once in the two-argument
 * constructor, which the one-argument form reaches by passing the activity's decor view. The
 * stored target is the only state: it is set while bound and nulled by the single permitted
 * unbind().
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
import com.renneza.view.SetItemTxtView;

public class AddChildInfoBefore3Activity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag; null means unbind() has already run.
   */
  private AddChildInfoBefore3Activity target;

  @UiThread
  public AddChildInfoBefore3Activity_ViewBinding(AddChildInfoBefore3Activity target) {
    // Searching from the decor view only works once the activity's layout is attached to its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildInfoBefore3Activity_ViewBinding(AddChildInfoBefore3Activity target,
      View source) {
    // Stored before the lookups so unbind() can later find the same activity whose fields were
    // filled.
    this.target = target;

    // A required lookup stops with an exception mentioning the quoted field if the id is not found
    // under source or resolves to a different view class, so each of these layout ids must exist
    // with the listed type.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.apac_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.apac_et_name, "field 'mNameET'", EditText.class);
    target.mcompanyNameET = Utils.findRequiredViewAsType(source, R.id.apac_et_company_name, "field 'mcompanyNameET'", EditText.class);
    // The SetItemTxtView rows are resolved by ids that do not share the apac_ prefix of the other
    // views, so they live under separate id names in the same layout.
    target.mSex = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_sex, "field 'mSex'", SetItemTxtView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_age, "field 'mAge'", SetItemTxtView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_location, "field 'mLocation'", SetItemTxtView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_company_type, "field 'mCompanyType'", SetItemTxtView.class);
    target.mMaritalStatus = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_marital_status, "field 'mMaritalStatus'", SetItemTxtView.class);
    target.mEdu = Utils.findRequiredViewAsType(source, R.id.setItemTxtView_edu, "field 'mEdu'", SetItemTxtView.class);
    target.mSdandardET = Utils.findRequiredViewAsType(source, R.id.apac_et_requirement, "field 'mSdandardET'", EditText.class);
    target.mInttroductionET = Utils.findRequiredViewAsType(source, R.id.apac_et_child_introduction, "field 'mInttroductionET'", EditText.class);
    target.mAddRelationLL = Utils.findRequiredViewAsType(source, R.id.apac_ll_add_relation, "field 'mAddRelationLL'", LinearLayout.class);
    target.mAddOtherLL = Utils.findRequiredViewAsType(source, R.id.apac_ll_add_other, "field 'mAddOtherLL'", LinearLayout.class);
    target.mChildIntroNum = Utils.findRequiredViewAsType(source, R.id.apac_tv_num, "field 'mChildIntroNum'", TextView.class);
    target.mStandardTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_standard, "field 'mStandardTV'", TextView.class);
    target.mStandardNum = Utils.findRequiredViewAsType(source, R.id.apac_tv_standard_num, "field 'mStandardNum'", TextView.class);
    target.mPosterHead = Utils.findRequiredViewAsType(source, R.id.apac_iv_poster_head, "field 'mPosterHead'", ImageView.class);
    target.mRelationLL = Utils.findRequiredViewAsType(source, R.id.apac_ll_relation, "field 'mRelationLL'", LinearLayout.class);
    target.mRelationTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_relation, "field 'mRelationTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_age, "field 'mAgeTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_company, "field 'mCompanyTV'", TextView.class);
    target.mPositionTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_position, "field 'mPositionTV'", TextView.class);
    target.mAddTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_add, "field 'mAddTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildInfoBefore3Activity target = this.target;
    // Guards against double unbinding; only the first call proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity, whatever happens in the field
    // resets that follow.
    this.target = null;

    // Each field assigned in the constructor is reset here, so after unbind() the activity must
    // not dereference any of them.
    target.mHeadIV = null;
    target.mNameET = null;
    target.mcompanyNameET = null;
    target.mSex = null;
    target.mAge = null;
    target.mLocation = null;
    target.mCompanyType = null;
    target.mMaritalStatus = null;
    target.mEdu = null;
    target.mSdandardET = null;
    target.mInttroductionET = null;
    target.mAddRelationLL = null;
    target.mAddOtherLL = null;
    target.mChildIntroNum = null;
    target.mStandardTV = null;
    target.mStandardNum = null;
    target.mPosterHead = null;
    target.mRelationLL = null;
    target.mRelationTV = null;
    target.mAgeTV = null;
    target.mCompanyTV = null;
    target.mPositionTV = null;
    target.mAddTV = null;
  }
}
