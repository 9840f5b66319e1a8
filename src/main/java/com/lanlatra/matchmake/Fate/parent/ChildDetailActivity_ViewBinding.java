/*
 * Binds each view field of ChildDetailActivity to the view with its id inside a source view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source, so the activity's content must already be set when it runs. After
 * unbind the target is null and a second unbind throws.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.CollapsedTextView;
import com.lanlatra.matchmake.common.view.NoScrollListView;

public class ChildDetailActivity_ViewBinding implements Unbinder {
  private ChildDetailActivity target;

  @UiThread
  public ChildDetailActivity_ViewBinding(ChildDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or its view is not of the given class; the quoted
   * field name goes into that exception's message.
   */
  @UiThread
  public ChildDetailActivity_ViewBinding(ChildDetailActivity target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.acd_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_name, "field 'mNameTV'", TextView.class);
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_sex, "field 'mSexTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_age, "field 'mAgeTV'", TextView.class);
    target.mMarriageTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_marriage, "field 'mMarriageTV'", TextView.class);
    target.mEduTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_edu, "field 'mEduTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_company, "field 'mCompanyTV'", TextView.class);
    target.mCompanyTypeTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_company_type, "field 'mCompanyTypeTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_location, "field 'mLocationTV'", TextView.class);
    target.mIntroductionTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_introduction, "field 'mIntroductionTV'", CollapsedTextView.class);
    target.mStandardTV = Utils.findRequiredViewAsType(source, R.id.acd_tv_standard, "field 'mStandardTV'", CollapsedTextView.class);
    target.mRelationTV = Utils.findRequiredViewAsType(source, R.id.apac_tv_relation, "field 'mRelationTV'", TextView.class);
    target.mLikeTV = Utils.findRequiredViewAsType(source, R.id.aad_tv_like, "field 'mLikeTV'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.acd_listview, "field 'listview'", NoScrollListView.class);
    target.mposterHeadIV = Utils.findRequiredViewAsType(source, R.id.acd_iv_poster_head, "field 'mposterHeadIV'", ImageView.class);
    target.mLikeLL = Utils.findRequiredViewAsType(source, R.id.all_ll_like, "field 'mLikeLL'", LinearLayout.class);
  }

  /**
   * Clears target before releasing the fields, so a repeat call fails the null check and throws
   * instead of clearing twice; then each view reference held by the activity is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mSexTV = null;
    target.mAgeTV = null;
    target.mMarriageTV = null;
    target.mEduTV = null;
    target.mCompanyTV = null;
    target.mCompanyTypeTV = null;
    target.mLocationTV = null;
    target.mIntroductionTV = null;
    target.mStandardTV = null;
    target.mRelationTV = null;
    target.mLikeTV = null;
    target.listview = null;
    target.mposterHeadIV = null;
    target.mLikeLL = null;
  }
}
