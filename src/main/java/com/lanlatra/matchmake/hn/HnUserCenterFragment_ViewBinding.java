/*
 * Binds the user-center fragment's header row, five display views and six setting rows from a
 * caller-supplied root view into the fragment's fields. Seven of these views (the header row and
 * each setting row) send clicks through a debouncing listener to the fragment's single onClick,
 * which receives the clicked view. The binder keeps its own references to those seven views so
 * unbind can detach their listeners after the fragment's fields are nulled. unbind may run once
 * per binder.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemView;

public class HnUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings as already cleared.
   */
  private HnUserCenterFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields first and still needs
   * these views to remove their click listeners.
   */
  private View mHeadLLView;
  private View mUserInfoSIVView;
  private View mQRSIVView;
  private View mAccountSIVView;
  private View mAuthInfoSIVView;
  private View mSysSettingSIVView;
  private View mRreaSIVView;

  @UiThread
  public HnUserCenterFragment_ViewBinding(final HnUserCenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fhu_ll_head, "field 'mHeadLL' and method 'onClick'");
    // castView checks the found view against LinearLayout, so a layout change to another type
    // fails here at bind time rather than later.
    target.mHeadLL = Utils.castView(view, R.id.fhu_ll_head, "field 'mHeadLL'", LinearLayout.class);
    mHeadLLView = view;
    // ButterKnife's debouncing listener drops a repeat click arriving before the previous one has
    // been handled, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are only bound for display and get no click listener.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.fhu_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.fhu_tv_name, "field 'mNameTV'", TextView.class);
    target.mAuthedTV = Utils.findRequiredViewAsType(source, R.id.ahu_tv_authed, "field 'mAuthedTV'", TextView.class);
    target.mIdTV = Utils.findRequiredViewAsType(source, R.id.fhu_tv_id, "field 'mIdTV'", TextView.class);
    target.mLevelIV = Utils.findRequiredViewAsType(source, R.id.fhu_iv_level, "field 'mLevelIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setItemView_user_info, "field 'mUserInfoSIV' and method 'onClick'");
    target.mUserInfoSIV = Utils.castView(view, R.id.setItemView_user_info, "field 'mUserInfoSIV'", SetItemView.class);
    mUserInfoSIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_my_qr, "field 'mQRSIV' and method 'onClick'");
    target.mQRSIV = Utils.castView(view, R.id.setItemView_my_qr, "field 'mQRSIV'", SetItemView.class);
    mQRSIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hn_account, "field 'mAccountSIV' and method 'onClick'");
    target.mAccountSIV = Utils.castView(view, R.id.setItemView_hn_account, "field 'mAccountSIV'", SetItemView.class);
    mAccountSIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hn_auth_info, "field 'mAuthInfoSIV' and method 'onClick'");
    target.mAuthInfoSIV = Utils.castView(view, R.id.setItemView_hn_auth_info, "field 'mAuthInfoSIV'", SetItemView.class);
    mAuthInfoSIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_system_setting, "field 'mSysSettingSIV' and method 'onClick'");
    target.mSysSettingSIV = Utils.castView(view, R.id.setItemView_system_setting, "field 'mSysSettingSIV'", SetItemView.class);
    mSysSettingSIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_service_area, "field 'mRreaSIV' and method 'onClick'");
    // Unlike the other setting rows this one is cast to SetItemTxtAndArrowView, so the fragment
    // field and layout must use that type.
    target.mRreaSIV = Utils.castView(view, R.id.setItemView_service_area, "field 'mRreaSIV'", SetItemTxtAndArrowView.class);
    mRreaSIVView = view;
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
    HnUserCenterFragment target = this.target;
    // The target is read and cleared first so a second unbind call fails fast instead of touching
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that may outlive the binding.
    target.mHeadLL = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mAuthedTV = null;
    target.mIdTV = null;
    target.mLevelIV = null;
    target.mUserInfoSIV = null;
    target.mQRSIV = null;
    target.mAccountSIV = null;
    target.mAuthInfoSIV = null;
    target.mSysSettingSIV = null;
    target.mRreaSIV = null;

    // Listeners are removed through the saved views because they hold the fragment via
    // target.onClick.
    mHeadLLView.setOnClickListener(null);
    mHeadLLView = null;
    mUserInfoSIVView.setOnClickListener(null);
    mUserInfoSIVView = null;
    mQRSIVView.setOnClickListener(null);
    mQRSIVView = null;
    mAccountSIVView.setOnClickListener(null);
    mAccountSIVView = null;
    mAuthInfoSIVView.setOnClickListener(null);
    mAuthInfoSIVView = null;
    mSysSettingSIVView.setOnClickListener(null);
    mSysSettingSIVView = null;
    mRreaSIVView.setOnClickListener(null);
    mRreaSIVView = null;
  }
}
