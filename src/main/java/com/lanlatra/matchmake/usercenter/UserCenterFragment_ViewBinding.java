/*
 * Connects a UserCenterFragment to the views of its inflated layout, and later cuts that link. The
 * constructor looks up each required view in source by id and stores the typed view in the
 * fragment's field. For clickable views it also keeps the view in one of the private View fields
 * and attaches a debouncing listener that calls the matching fragment method. unbind runs once,
 * after construction: it nulls the fragment's fields and detaches each listener set here, so the
 * views stop holding the fragment through the anonymous listeners.
 */
package com.lanlatra.matchmake.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtAndArrowView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared in unbind, where null marks
   * the binding as already released.
   */
  private UserCenterFragment target;

  /**
   * Each View field below holds one view that got a click listener in the constructor, kept only
   * so unbind can remove that listener. Views bound purely as fields are not kept here.
   */
  private View view2131691275;

  private View view2131691267;

  private View view2131691277;

  private View view2131691254;

  private View view2131691282;

  private View view2131691283;

  private View view2131691284;

  private View view2131691285;

  private View view2131691269;

  private View view2131691271;

  private View view2131691273;

  private View view2131691288;

  private View view2131691276;

  private View view2131691289;

  private View view2131691291;

  private View view2131691287;

  private View view2131691279;

  private View view2131691278;

  private View view2131691257;

  /**
   * Every lookup is required: a missing id in source, or a view of the wrong class, stops
   * construction with an exception quoting the description string. Fields assigned before that
   * point stay assigned on the fragment.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, then reused for the listener, so the description string names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.setItemView_open_vip, "field 'mOpenVipSetItem' and method 'openVip'");
    target.mOpenVipSetItem = Utils.castView(view, R.id.setItemView_open_vip, "field 'mOpenVipSetItem'", SetItemTxtAndArrowView.class);
    view2131691275 = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one until a
    // re-enable step it posts to the view has run, so a fast double tap calls openVip once. Each
    // listener below captures target, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVip();
      }
    });
    // mWhoSawMeView is a plain View, so no cast is needed and only the lookup check applies.
    view = Utils.findRequiredView(source, R.id.fuc_ll_visitor, "field 'mWhoSawMeView' and method 'toWhoSawMe'");
    target.mWhoSawMeView = view;
    view2131691267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWhoSawMe();
      }
    });
    // toScore is reached from two views: this integral text and txtView_score further down, each
    // with its own listener and its own stored View field.
    view = Utils.findRequiredView(source, R.id.fuc_tv_integral, "field 'mIntegralTV' and method 'toScore'");
    target.mIntegralTV = Utils.castView(view, R.id.fuc_tv_integral, "field 'mIntegralTV'", TextView.class);
    view2131691277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScore();
      }
    });
    // These are display-only views. findRequiredViewAsType does the lookup and the cast in one
    // call, and no reference is kept here because there is no listener to remove later.
    target.mSeeMeDotImageView = Utils.findRequiredViewAsType(source, R.id.img_see_me, "field 'mSeeMeDotImageView'", ImageView.class);
    target.mPerfectTipTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_perfect, "field 'mPerfectTipTV'", TextView.class);
    target.mUnitTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_unit, "field 'mUnitTV'", TextView.class);
    target.mVisitorTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_visitor, "field 'mVisitorTV'", TextView.class);
    target.mFansTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_fans, "field 'mFansTV'", TextView.class);
    target.mFocusTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_focus, "field 'mFocusTV'", TextView.class);
    target.mFriendsTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_friends, "field 'mFriendsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuc_perfect_info, "field 'mPerfectLL' and method 'toFerfectInfo'");
    target.mPerfectLL = Utils.castView(view, R.id.fuc_perfect_info, "field 'mPerfectLL'", LinearLayout.class);
    view2131691254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFerfectInfo();
      }
    });
    // mForBeauty, like mWhoSawMeView, stays an untyped View.
    target.mForBeauty = Utils.findRequiredView(source, R.id.fuc_for_beauty, "field 'mForBeauty'");
    target.mHeadBgLL = Utils.findRequiredViewAsType(source, R.id.fa_ll_headbg, "field 'mHeadBgLL'", LinearLayout.class);
    target.mSettingRL = Utils.findRequiredViewAsType(source, R.id.fuc_rl_setting, "field 'mSettingRL'", RelativeLayout.class);
    target.mStyleIV = Utils.findRequiredViewAsType(source, R.id.auc_iv_style, "field 'mStyleIV'", ImageView.class);
    target.mAuthCompanyTV = Utils.findRequiredViewAsType(source, R.id.fuc_tv_company_auth, "field 'mAuthCompanyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuc_tv_phone_auth, "field 'mAuthPhoneTV' and method 'phoneAuth'");
    target.mAuthPhoneTV = Utils.castView(view, R.id.fuc_tv_phone_auth, "field 'mAuthPhoneTV'", TextView.class);
    view2131691282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_tv_id_auth, "field 'mAuthIDTV' and method 'toIdentityAuth'");
    target.mAuthIDTV = Utils.castView(view, R.id.fuc_tv_id_auth, "field 'mAuthIDTV'", TextView.class);
    view2131691283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIdentityAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_tv_edu_auth, "field 'mAuthEduTV' and method 'toEduAuth'");
    target.mAuthEduTV = Utils.castView(view, R.id.fuc_tv_edu_auth, "field 'mAuthEduTV'", TextView.class);
    view2131691284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEduAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_tv_car_auth, "field 'mAuthCarTV' and method 'toCarAuth'");
    target.mAuthCarTV = Utils.castView(view, R.id.fuc_tv_car_auth, "field 'mAuthCarTV'", TextView.class);
    view2131691285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCarAuth();
      }
    });
    // The fans, focus and friends rows only carry click handlers. The fragment has no field for
    // them, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.fuc_ll_fans, "method 'toWhoCareMe'");
    view2131691269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWhoCareMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_ll_focus, "method 'toWhoICare'");
    view2131691271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWhoICare();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_ll_friends, "method 'toCareEachOther'");
    view2131691273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCareEachOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_personal_make_up, "method 'toPersonalMakeUp'");
    view2131691288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonalMakeUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtView_score, "method 'toScore'");
    view2131691276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_my_ticket, "method 'toMyTicket'");
    view2131691289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_my_order, "method 'toMyOrder'");
    view2131691291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_points, "method 'toPointsShop'");
    view2131691287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPointsShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtView_invite, "method 'toInvite'");
    view2131691279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtView_check_in, "method 'toCheckIn'");
    view2131691278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckIn();
      }
    });
    // The settings icon gets the click handler, while mSettingRL above is bound only as a field.
    view = Utils.findRequiredView(source, R.id.fuc_iv_setting, "method 'toSetting'");
    view2131691257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field work means a failure partway still leaves the binding
    // marked as released, so a repeat call throws instead of redoing the work.
    this.target = null;

    // Only the fragment's fields are nulled. The views themselves keep their state apart from
    // losing the listeners below, and method-only bindings have no field to reset.
    target.mOpenVipSetItem = null;
    target.mWhoSawMeView = null;
    target.mIntegralTV = null;
    target.mSeeMeDotImageView = null;
    target.mPerfectTipTV = null;
    target.mUnitTV = null;
    target.mVisitorTV = null;
    target.mFansTV = null;
    target.mFocusTV = null;
    target.mFriendsTV = null;
    target.mPerfectLL = null;
    target.mForBeauty = null;
    target.mHeadBgLL = null;
    target.mSettingRL = null;
    target.mStyleIV = null;
    target.mAuthCompanyTV = null;
    target.mAuthPhoneTV = null;
    target.mAuthIDTV = null;
    target.mAuthEduTV = null;
    target.mAuthCarTV = null;

    // Setting each listener to null drops the anonymous listener, and with it the captured target.
    // The stored View is then nulled so this object no longer references the layout.
    view2131691275.setOnClickListener(null);
    view2131691275 = null;
    view2131691267.setOnClickListener(null);
    view2131691267 = null;
    view2131691277.setOnClickListener(null);
    view2131691277 = null;
    view2131691254.setOnClickListener(null);
    view2131691254 = null;
    view2131691282.setOnClickListener(null);
    view2131691282 = null;
    view2131691283.setOnClickListener(null);
    view2131691283 = null;
    view2131691284.setOnClickListener(null);
    view2131691284 = null;
    view2131691285.setOnClickListener(null);
    view2131691285 = null;
    view2131691269.setOnClickListener(null);
    view2131691269 = null;
    view2131691271.setOnClickListener(null);
    view2131691271 = null;
    view2131691273.setOnClickListener(null);
    view2131691273 = null;
    view2131691288.setOnClickListener(null);
    view2131691288 = null;
    view2131691276.setOnClickListener(null);
    view2131691276 = null;
    view2131691289.setOnClickListener(null);
    view2131691289 = null;
    view2131691291.setOnClickListener(null);
    view2131691291 = null;
    view2131691287.setOnClickListener(null);
    view2131691287 = null;
    view2131691279.setOnClickListener(null);
    view2131691279 = null;
    view2131691278.setOnClickListener(null);
    view2131691278 = null;
    view2131691257.setOnClickListener(null);
    view2131691257 = null;
  }
}
