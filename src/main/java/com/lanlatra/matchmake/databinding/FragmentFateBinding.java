/*
 * Declares the typed view fields of fragment_fate and the inflate and bind factories that produce
 * a binding for it. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overload of the same shape. That overload calls inflateInternal or bind with this
 * layout id. The constructor stores each view once, so later code reads the fields directly
 * instead of looking views up.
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
 * Holds the views of fragment_fate that the screens reach by id.
 */
public abstract class FragmentFateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentC;
  @NonNull
  public final android.widget.ImageView ivClose;
  /**
   * Declared as plain View, so callers that need a narrower type must cast it.
   */
  @NonNull
  public final android.view.View layoutTitle;
  @NonNull
  public final android.widget.LinearLayout ll;
  @NonNull
  public final android.widget.LinearLayout llNotify;
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout slidingTabLayout;
  @NonNull
  public final android.view.View tvAttention;
  @NonNull
  public final android.widget.TextView tvNotify;
  @NonNull
  public final android.widget.TextView tvSearch;
  @NonNull
  public final android.view.View viewTltDivider;

  /**
   * Parameters run in field-name order from fragmentC to viewTltDivider. Three of them are plain
   * View and two are TextView, so swapping them in a subclass call would compile and bind the
   * wrong views.
   */
  protected FragmentFateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentC,
      android.widget.ImageView ivClose,
      android.view.View layoutTitle,
      android.widget.LinearLayout ll,
      android.widget.LinearLayout llNotify,
      com.flyco.tablayout.CommonTabLayout slidingTabLayout,
      android.view.View tvAttention,
      android.widget.TextView tvNotify,
      android.widget.TextView tvSearch,
      android.view.View viewTltDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentC = fragmentC;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.ll = ll;
    this.llNotify = llNotify;
    this.slidingTabLayout = slidingTabLayout;
    this.tvAttention = tvAttention;
    this.tvNotify = tvNotify;
    this.tvSearch = tvSearch;
    this.viewTltDivider = viewTltDivider;
  }

  @NonNull
  public static FragmentFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is typed as Object and passed straight through to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFateBinding>inflateInternal(inflater, R.layout.fragment_fate, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentFateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Behaves like the overload above, with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static FragmentFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFateBinding>inflateInternal(inflater, R.layout.fragment_fate, null, false, component);
  }
  /**
   * Turns an existing view tree into a binding rather than inflating a new one.
   */
  public static FragmentFateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_fate layout inflated with data binding.
    return (FragmentFateBinding)bind(component, view, R.layout.fragment_fate);
  }
}
