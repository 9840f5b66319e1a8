/*
 * Looks up the eleven views of a managed-client row and stores them in an
 * HnManageCustomAdapter.ViewHolder. Every lookup is optional, so a field is left null when its id
 * is absent from the layout instead of failing. unbind clears all the fields and may be called
 * only once per binding.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnManageCustomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null once unbind has run.
   */
  private HnManageCustomAdapter.ViewHolder target;

  @UiThread
  public HnManageCustomAdapter$ViewHolder_ViewBinding(HnManageCustomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each optional lookup returns null when the id is not found, so a mismatched layout surfaces
    // later as a null dereference in onBindViewHolder rather than here.
    target.mHeadIV = Utils.findOptionalViewAsType(source, R.id.himc_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findOptionalViewAsType(source, R.id.himcr_tv_name, "field 'mNameTV'", TextView.class);
    target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.himcr_tv_age, "field 'mAgeTV'", TextView.class);
    target.mEduTV = Utils.findOptionalViewAsType(source, R.id.himcr_tv_edu, "field 'mEduTV'", TextView.class);
    target.mCompanyTV = Utils.findOptionalViewAsType(source, R.id.himcr_tv_company, "field 'mCompanyTV'", TextView.class);
    target.mServiceTV = Utils.findOptionalViewAsType(source, R.id.himcr_tv_service, "field 'mServiceTV'", TextView.class);
    target.mChangeHnTV = Utils.findOptionalViewAsType(source, R.id.ism_change_hn, "field 'mChangeHnTV'", TextView.class);
    target.mLineTV = Utils.findOptionalViewAsType(source, R.id.ahu_tv_lien, "field 'mLineTV'", TextView.class);
    target.mRemoveTV = Utils.findOptionalViewAsType(source, R.id.ism_remove_off, "field 'mRemoveTV'", TextView.class);
    target.mEditTV = Utils.findOptionalViewAsType(source, R.id.ism_tv_edit, "field 'mEditTV'", TextView.class);
    target.mEditLineTV = Utils.findOptionalViewAsType(source, R.id.ahu_tv_lien_edit, "field 'mEditLineTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnManageCustomAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder keeps no references to the row's views.
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mAgeTV = null;
    target.mEduTV = null;
    target.mCompanyTV = null;
    target.mServiceTV = null;
    target.mChangeHnTV = null;
    target.mLineTV = null;
    target.mRemoveTV = null;
    target.mEditTV = null;
    target.mEditLineTV = null;
  }
}
