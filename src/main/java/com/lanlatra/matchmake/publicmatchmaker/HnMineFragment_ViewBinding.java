/*
 * Wires HnMineFragment's views in the constructor and releases them in unbind. Each view is looked
 * up in source by id, and a missing view or one of the wrong type fails at once with a message
 * naming the field or method. Each clickable view gets a DebouncingOnClickListener that calls
 * target.onClick and is also kept in a field here, so unbind can detach its listener. unbind can
 * run only once; a second call throws.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemTxtView;
import com.lanlatra.matchmake.R;

/**
 * Binds HnMineFragment's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is also how a repeated unbind is detected.
   */
  private HnMineFragment target;

  /**
   * Views with click listeners, held here so unbind can remove those listeners; five of them have
   * no field on the target.
   */
  private View viewSetItemViewResource;
  private View viewFhmIvHead;
  private View viewSetItemViewAuthentication;
  private View viewSetItemViewAccount;
  private View viewFhmTvEdit;
  private View viewFhmLlFans;
  private View viewFhmLlRewords;
  private View viewSetItemViewActive;
  private View viewSetItemViewDynamic;
  private View viewSetItemViewSetting;

  @UiThread
  public HnMineFragment_ViewBinding(final HnMineFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step and get no listener.
    target.mFansTV = Utils.findRequiredViewAsType(source, R.id.fnm_tv_fans, "field 'mFansTV'", TextView.class);
    target.mRewordTV = Utils.findRequiredViewAsType(source, R.id.fnm_tv_reword, "field 'mRewordTV'", TextView.class);
    target.mSignTV = Utils.findRequiredViewAsType(source, R.id.fnm_tv_sign, "field 'mSignTV'", TextView.class);
    // The description names both the field and the onClick method, so a lookup failure says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.setItemView_resource, "field 'mResourceSetItemTxt' and method 'onClick'");
    target.mResourceSetItemTxt = Utils.castView(view, R.id.setItemView_resource, "field 'mResourceSetItemTxt'", SetItemTxtAndArrowView.class);
    viewSetItemViewResource = view;
    // All ten listeners call the same target.onClick with the tapped view, so the target must tell
    // the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhm_iv_head, "field 'mHeadIV' and method 'onClick'");
    target.mHeadIV = Utils.castView(view, R.id.fhm_iv_head, "field 'mHeadIV'", ImageView.class);
    viewFhmIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.fnm_tv_name, "field 'mNameTV'", TextView.class);
    target.mIdTV = Utils.findRequiredViewAsType(source, R.id.fnm_tv_id, "field 'mIdTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setItemView_authentication, "field 'mAuthenticationSetItemTxt' and method 'onClick'");
    target.mAuthenticationSetItemTxt = Utils.castView(view, R.id.setItemView_authentication, "field 'mAuthenticationSetItemTxt'", SetItemTxtAndArrowView.class);
    viewSetItemViewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRreaSIV is bound without a click handler.
    target.mRreaSIV = Utils.findRequiredViewAsType(source, R.id.setItemView_service_area, "field 'mRreaSIV'", SetItemTxtView.class);
    view = Utils.findRequiredView(source, R.id.setItemView_account, "field 'mAccountSetItemTxt' and method 'onClick'");
    target.mAccountSetItemTxt = Utils.castView(view, R.id.setItemView_account, "field 'mAccountSetItemTxt'", SetItemTxtAndArrowView.class);
    viewSetItemViewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only view: the target has no field for it, so only the listener and the field here
    // refer to it.
    view = Utils.findRequiredView(source, R.id.fhm_tv_edit, "method 'onClick'");
    viewFhmTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhm_ll_fans, "method 'onClick'");
    viewFhmLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhm_ll_rewords, "method 'onClick'");
    viewFhmLlRewords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_active, "method 'onClick'");
    viewSetItemViewActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_dynamic, "method 'onClick'");
    viewSetItemViewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_setting, "method 'onClick'");
    viewSetItemViewSetting = view;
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
    // Copied to a local before the field is nulled, so the target's fields can still be cleared
    // below.
    HnMineFragment target = this.target;
    // Makes a second unbind fail instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view references so the fragment holds no views after unbind.
    target.mFansTV = null;
    target.mRewordTV = null;
    target.mSignTV = null;
    target.mResourceSetItemTxt = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mIdTV = null;
    target.mAuthenticationSetItemTxt = null;
    target.mRreaSIV = null;
    target.mAccountSetItemTxt = null;

    // Detaching each listener also drops the reference to target that the anonymous listener
    // captured.
    viewSetItemViewResource.setOnClickListener(null);
    viewSetItemViewResource = null;
    viewFhmIvHead.setOnClickListener(null);
    viewFhmIvHead = null;
    viewSetItemViewAuthentication.setOnClickListener(null);
    viewSetItemViewAuthentication = null;
    viewSetItemViewAccount.setOnClickListener(null);
    viewSetItemViewAccount = null;
    viewFhmTvEdit.setOnClickListener(null);
    viewFhmTvEdit = null;
    viewFhmLlFans.setOnClickListener(null);
    viewFhmLlFans = null;
    viewFhmLlRewords.setOnClickListener(null);
    viewFhmLlRewords = null;
    viewSetItemViewActive.setOnClickListener(null);
    viewSetItemViewActive = null;
    viewSetItemViewDynamic.setOnClickListener(null);
    viewSetItemViewDynamic = null;
    viewSetItemViewSetting.setOnClickListener(null);
    viewSetItemViewSetting = null;
  }
}
