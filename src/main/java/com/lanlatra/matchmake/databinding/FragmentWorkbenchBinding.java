/*
 * Holds typed references to the views of the fragment_workbench layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in a ViewDataBinding helper keyed by R.layout.fragment_workbench, which creates the concrete
 * subclass that fills the fields. Factories without a component argument pass DataBindingUtil's
 * default component. All fields are final and set once in the constructor, so callers read views
 * through them rather than searching the tree.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

/**
 * Abstract so that a layout-specific subclass does the view lookup and rebind logic; this type
 * only declares the fields and the entry points.
 */
public abstract class FragmentWorkbenchBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared as a TextView even though its id is "button", so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final android.widget.TextView button;
  /**
   * The root of the layout: the subclass fills it from slot 0 of the mapped views, not from an id
   * lookup.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWorkbench;
  @NonNull
  public final android.widget.ImageView icCompanyLogo;
  /**
   * A ConstraintLayout despite its name, so it can hold children but cannot take an image
   * drawable.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imageView5;
  @NonNull
  public final android.widget.ImageView ivCloseMarquee;
  @NonNull
  public final android.widget.ImageView ivMsg;
  @NonNull
  public final android.widget.ImageView ivWorkBg;
  @NonNull
  public final android.widget.LinearLayout linearLayout6;
  @NonNull
  public final android.widget.LinearLayout llAllActivity;
  @NonNull
  public final android.widget.LinearLayout llCreateActivity;
  @NonNull
  public final android.widget.LinearLayout llDwcy;
  @NonNull
  public final android.widget.LinearLayout llHdgl;
  @NonNull
  public final android.widget.LinearLayout llMarried;
  @NonNull
  public final android.widget.LinearLayout llSingle;
  /**
   * A SmartRefreshLayout from the scwang library, so refresh listeners come from that library's
   * API, not from the platform's SwipeRefreshLayout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlWorkbench;
  @NonNull
  public final android.widget.TextView textView22;
  @NonNull
  public final android.widget.TextView textView23;
  @NonNull
  public final android.widget.TextView textView24;
  @NonNull
  public final android.widget.TextView tvAllActivity;
  @NonNull
  public final android.widget.TextView tvChange;
  @NonNull
  public final android.widget.TextView tvCreateActivity;
  @NonNull
  public final android.widget.TextView tvDwcy;
  @NonNull
  public final android.widget.TextView tvDwjbxx;
  @NonNull
  public final android.widget.TextView tvHdgl;
  @NonNull
  public final android.widget.TextView tvMarried;
  @NonNull
  public final android.widget.TextView tvMarriedText;
  @NonNull
  public final android.widget.TextView tvRun;
  @NonNull
  public final android.widget.TextView tvSingle;
  @NonNull
  public final android.widget.TextView tvSingleText;
  @NonNull
  public final android.widget.TextView tvSjtj;
  @NonNull
  public final android.widget.TextView tvTotal;
  @NonNull
  public final android.widget.TextView tvTotalText;
  @NonNull
  public final android.widget.TextView tvWaitAuth;
  @NonNull
  public final android.widget.TextView tvWaitAuthText;
  /**
   * Typed as a plain View, so only generic View calls such as visibility changes apply without a
   * cast.
   */
  @NonNull
  public final android.view.View viewMsgPoint;
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. The view arguments come in the same order as the fields are declared and each is
   * stored as given.
   */
  protected FragmentWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button, androidx.constraintlayout.widget.ConstraintLayout clWorkbench,
      android.widget.ImageView icCompanyLogo, androidx.constraintlayout.widget.ConstraintLayout imageView5,
      android.widget.ImageView ivCloseMarquee, android.widget.ImageView ivMsg,
      android.widget.ImageView ivWorkBg, android.widget.LinearLayout linearLayout6,
      android.widget.LinearLayout llAllActivity, android.widget.LinearLayout llCreateActivity,
      android.widget.LinearLayout llDwcy, android.widget.LinearLayout llHdgl,
      android.widget.LinearLayout llMarried, android.widget.LinearLayout llSingle,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlWorkbench, android.widget.TextView textView22,
      android.widget.TextView textView23, android.widget.TextView textView24,
      android.widget.TextView tvAllActivity, android.widget.TextView tvChange,
      android.widget.TextView tvCreateActivity, android.widget.TextView tvDwcy,
      android.widget.TextView tvDwjbxx, android.widget.TextView tvHdgl, android.widget.TextView tvMarried,
      android.widget.TextView tvMarriedText, android.widget.TextView tvRun,
      android.widget.TextView tvSingle, android.widget.TextView tvSingleText,
      android.widget.TextView tvSjtj, android.widget.TextView tvTotal,
      android.widget.TextView tvTotalText, android.widget.TextView tvWaitAuth,
      android.widget.TextView tvWaitAuthText, android.view.View viewMsgPoint) {
    // Must run first so the base class holds the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clWorkbench = clWorkbench;
    this.icCompanyLogo = icCompanyLogo;
    this.imageView5 = imageView5;
    this.ivCloseMarquee = ivCloseMarquee;
    this.ivMsg = ivMsg;
    this.ivWorkBg = ivWorkBg;
    this.linearLayout6 = linearLayout6;
    this.llAllActivity = llAllActivity;
    this.llCreateActivity = llCreateActivity;
    this.llDwcy = llDwcy;
    this.llHdgl = llHdgl;
    this.llMarried = llMarried;
    this.llSingle = llSingle;
    this.srlWorkbench = srlWorkbench;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.tvAllActivity = tvAllActivity;
    this.tvChange = tvChange;
    this.tvCreateActivity = tvCreateActivity;
    this.tvDwcy = tvDwcy;
    this.tvDwjbxx = tvDwjbxx;
    this.tvHdgl = tvHdgl;
    this.tvMarried = tvMarried;
    this.tvMarriedText = tvMarriedText;
    this.tvRun = tvRun;
    this.tvSingle = tvSingle;
    this.tvSingleText = tvSingleText;
    this.tvSjtj = tvSjtj;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.tvWaitAuth = tvWaitAuth;
    this.tvWaitAuthText = tvWaitAuthText;
    this.viewMsgPoint = viewMsgPoint;
  }
  /**
   * root supplies layout params for the inflated view, and when attachToRoot is true the view is
   * also added to root. Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is handed to inflateInternal and reaches the subclass constructor as
   * bindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attach, so the returned root has no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, null, false, component);
  }
  /**
   * view must be the root of a fragment_workbench tree; it goes through the two-argument form with
   * the default component.
   */
  public static FragmentWorkbenchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's protected bind resolves the binding class for this layout id, and the cast
    // holds because that id maps to this type.
    return (FragmentWorkbenchBinding)bind(component, view, R.layout.fragment_workbench);
  }
}
