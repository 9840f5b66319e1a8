/*
 * Holds typed references to the activity_active_with views that have ids and offers static
 * factories for the binding. The inflate overloads create the layout from
 * R.layout.activity_active_with through inflateInternal. The bind overloads wrap an existing view.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that accept one. The fields are final, filled once by the constructor that
 * the concrete subclass calls.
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
 * Holds the views of activity_active_with that the screens reach by id.
 */
public abstract class ActivityActiveWithBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager fragmentA;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
  @NonNull
  public final android.widget.TextView tvCreate;
  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final android.view.View viewStatus;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the five views in this parameter
   * order.
   */
  protected ActivityActiveWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager fragmentA,
      android.widget.ImageView ivBack,
      com.flyco.tablayout.SlidingTabLayout slidingTabLayout,
      android.widget.TextView tvCreate,
      android.view.View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentA = fragmentA;
    this.ivBack = ivBack;
    this.slidingTabLayout = slidingTabLayout;
    this.tvCreate = tvCreate;
    this.viewStatus = viewStatus;
  }

  /**
   * When attachToRoot is true, the new layout becomes a child of root. When it is false, a
   * non-null root only shapes the layout parameters of the inflated root.
   */
  @NonNull
  public static ActivityActiveWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityActiveWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveWithBinding>inflateInternal(inflater, R.layout.activity_active_with, root, attachToRoot, component);
  }
  /**
   * Delegates with a null parent and attachToRoot false, so the result stands alone.
   */
  @NonNull
  public static ActivityActiveWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityActiveWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveWithBinding>inflateInternal(inflater, R.layout.activity_active_with, null, false, component);
  }
  /**
   * For a view whose layout was already inflated with data binding; the default component is used.
   */
  public static ActivityActiveWithBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityActiveWithBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_active_with layout inflated with data binding.
    return (ActivityActiveWithBinding)bind(component, view, R.layout.activity_active_with);
  }
}
