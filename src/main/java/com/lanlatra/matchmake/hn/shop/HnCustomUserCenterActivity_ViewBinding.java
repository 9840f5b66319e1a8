/*
 * Connects HnCustomUserCenterActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners to four views,
 * all of which forward to the activity's single onClick method, and keeps those four views in
 * private fields. unbind reverses this by clearing the activity's fields and detaching the
 * listeners. It can run only once per binding, because the first call drops the target reference
 * and a second call throws.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.renneza.view.SetItemTxtView;

public class HnCustomUserCenterActivity_ViewBinding implements Unbinder {
  private HnCustomUserCenterActivity target;

  private View view2131691369;

  private View view2131690060;

  private View view2131691370;

  private View view2131690066;

  /**
   * Binds against the window's decor view, so the activity's content must already be in place or
   * the required lookups below fail.
   */
  @UiThread
  public HnCustomUserCenterActivity_ViewBinding(HnCustomUserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, quoting the given field text, when the id
   * is absent from source. The AsType variants also throw when the view has a different class, so
   * a layout change shows up here rather than as a later null field.
   */
  @UiThread
  public HnCustomUserCenterActivity_ViewBinding(final HnCustomUserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredView(source, R.id.hacuc_custom_head, "field 'headView'");
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.serviceItemView = Utils.findRequiredViewAsType(source, R.id.setItemView_service_hn, "field 'serviceItemView'", SetItemTxtView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.setItemView_custom_status, "field 'statusView'", SetItemTxtView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.auc_listview_basic_info, "field 'listView'", NoScrollListView.class);
    target.mBossLL = Utils.findRequiredViewAsType(source, R.id.ism_ll_for_boss, "field 'mBossLL'", LinearLayout.class);
    target.mBasicLL = Utils.findRequiredViewAsType(source, R.id.hacuc_basic_info, "field 'mBasicLL'", LinearLayout.class);
    target.mLinkHnLL = Utils.findRequiredViewAsType(source, R.id.ism_ll_for_user, "field 'mLinkHnLL'", LinearLayout.class);
    target.mCheckLL = Utils.findRequiredViewAsType(source, R.id.hn_check, "field 'mCheckLL'", LinearLayout.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ism_ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    // This view is needed both for the field and for the click handler, so it is looked up once,
    // cast to TextView for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ism_change_hn, "field 'mChangeHHTV' and method 'onClick'");
    target.mChangeHHTV = Utils.castView(view, R.id.ism_change_hn, "field 'mChangeHHTV'", TextView.class);
    view2131691369 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one. It passes the tapped view
    // through, so the single target.onClick can serve all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineTV = Utils.findRequiredViewAsType(source, R.id.ahu_tv_lien, "field 'mLineTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ism_remove_off, "field 'mRemoveTV' and method 'onClick'");
    target.mRemoveTV = Utils.castView(view, R.id.ism_remove_off, "field 'mRemoveTV'", TextView.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next are bound only for clicks and have no field in the activity, so the
    // private view field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ism_tv_edit, "method 'onClick'");
    view2131691370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ism_tv_link_matchmaker, "method 'onClick'");
    view2131690066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reading target into a local and nulling the field first makes a repeated call fail fast with
   * the exception instead of clearing everything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HnCustomUserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.scroll_view = null;
    target.serviceItemView = null;
    target.statusView = null;
    target.listView = null;
    target.mBossLL = null;
    target.mBasicLL = null;
    target.mLinkHnLL = null;
    target.mCheckLL = null;
    target.mBottomLL = null;
    target.mChangeHHTV = null;
    target.mLineTV = null;
    target.mRemoveTV = null;

    // Each anonymous listener holds the activity, so it is removed before the view reference is
    // dropped; afterwards neither the views nor the listeners link back to the activity.
    view2131691369.setOnClickListener(null);
    view2131691369 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;
    view2131691370.setOnClickListener(null);
    view2131691370 = null;
    view2131690066.setOnClickListener(null);
    view2131690066 = null;
  }
}
