/*
 * Binds HnUserCenterActivity's view pager, header, bottom bar and several text views to its
 * fields, and sends clicks on six views to the activity's single onClick. Two of those views, the
 * remove-off and focus texts, are also fields; the other four are held only here. unbind clears
 * every field and listener and may run once.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.IndexViewPager;
import com.lanlatra.matchmake.R;

/**
 * Binds HnUserCenterActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnUserCenterActivity_ViewBinding implements Unbinder {
  private HnUserCenterActivity target;

  /**
   * These six views carry listeners and are kept for unbind, including the two that the activity
   * also holds as fields.
   */
  private View viewIsmRemoveOff;
  private View viewIsmTvFocus;
  private View viewToolbarRight;
  private View viewIsmTvLinkMatchmaker;
  private View viewIsmShop;
  private View viewIsmTvUnbind;

  @UiThread
  public HnUserCenterActivity_ViewBinding(HnUserCenterActivity target) {
    // The search root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnUserCenterActivity_ViewBinding(final HnUserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_shop, "field 'mViewPager'", IndexViewPager.class);
    // Typed as a plain View, so any view class under ahu_include_head passes the cast.
    target.headView = Utils.findRequiredViewAsType(source, R.id.ahu_include_head, "field 'headView'", View.class);
    // Found once as both a field and a click target, then cast to TextView. A different class
    // under ism_remove_off makes the cast throw.
    view = Utils.findRequiredView(source, R.id.ism_remove_off, "field 'mUpDownTV' and method 'onClick'");
    target.mUpDownTV = Utils.castView(view, R.id.ism_remove_off, "field 'mUpDownTV'", TextView.class);
    viewIsmRemoveOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ism_tv_focus, "field 'mFocusBTN' and method 'onClick'");
    target.mFocusBTN = Utils.castView(view, R.id.ism_tv_focus, "field 'mFocusBTN'", TextView.class);
    viewIsmTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and meal text are fields only, with no listener, so unbind just nulls them.
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ism_ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    target.mMealTV = Utils.findRequiredViewAsType(source, R.id.ahs_for_meal, "field 'mMealTV'", TextView.class);
    // Bound for clicks only. Other activities' bindings use the same toolbar_right id, and each
    // looks it up in its own window.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ism_tv_link_matchmaker, "method 'onClick'");
    viewIsmTvLinkMatchmaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ism_shop, "method 'onClick'");
    viewIsmShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick receives only the clicked view, which is its one way to tell which of the six was
    // tapped.
    view = Utils.findRequiredView(source, R.id.ism_tv_unbind, "method 'onClick'");
    viewIsmTvUnbind = view;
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
    HnUserCenterActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.headView = null;
    target.mUpDownTV = null;
    target.mFocusBTN = null;
    target.mBottomLL = null;
    target.mMealTV = null;

    // Each listener holds the activity, so it is removed. The fields were nulled above, but these
    // copies still reach the views.
    viewIsmRemoveOff.setOnClickListener(null);
    viewIsmRemoveOff = null;
    viewIsmTvFocus.setOnClickListener(null);
    viewIsmTvFocus = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewIsmTvLinkMatchmaker.setOnClickListener(null);
    viewIsmTvLinkMatchmaker = null;
    viewIsmShop.setOnClickListener(null);
    viewIsmShop = null;
    viewIsmTvUnbind.setOnClickListener(null);
    viewIsmTvUnbind = null;
  }
}
