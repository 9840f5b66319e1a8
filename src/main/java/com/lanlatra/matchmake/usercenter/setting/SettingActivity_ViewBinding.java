/*
 * Connects SettingActivity to its layout. The constructor looks up each clickable view by id,
 * assigns the toggle field and attaches a click listener that calls the matching handler on the
 * activity. The views are kept in fields so that unbind can remove their listeners and drop the
 * references, which undoes the binding.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemToggleView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private SettingActivity target;

  /**
   * One field per bound view, kept only so unbind can reach each view again.
   */
  private View view2131690393;

  private View view2131690392;

  private View view2131690394;

  private View view2131690397;

  private View view2131690395;

  private View view2131690398;

  private View view2131690396;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source; the string names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.setItemView_making_friends_status, "field 'viewMakingFriendsStatus' and method 'toFriends'");
    target.viewMakingFriendsStatus = Utils.castView(view, R.id.setItemView_making_friends_status, "field 'viewMakingFriendsStatus'", SetItemToggleView.class);
    view2131690393 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards each accepted click through
    // doClick to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_privacy, "method 'toPrivacy'");
    view2131690392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_system_setting, "method 'toSetting'");
    view2131690394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_change_number, "method 'toChangePhone'");
    view2131690397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_help, "method 'toHelp'");
    view2131690395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'toLogout'");
    view2131690398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_id_upgrade, "method 'toUpgrade'");
    view2131690396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpgrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMakingFriendsStatus = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // it alive; each reference is then dropped.
    view2131690393.setOnClickListener(null);
    view2131690393 = null;
    view2131690392.setOnClickListener(null);
    view2131690392 = null;
    view2131690394.setOnClickListener(null);
    view2131690394 = null;
    view2131690397.setOnClickListener(null);
    view2131690397 = null;
    view2131690395.setOnClickListener(null);
    view2131690395 = null;
    view2131690398.setOnClickListener(null);
    view2131690398 = null;
    view2131690396.setOnClickListener(null);
    view2131690396 = null;
  }
}
