/*
 * Exposes eight id-bearing views of fragment_dynamic as final fields set once by the protected
 * constructor. They are a ViewPager, a SlidingTabLayout from com.flyco.tablayout, a RecyclerView,
 * two ImageViews, a LinearLayout and two views typed only as View. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_dynamic, and the bind overloads
 * wrap a root that already exists. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent.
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
 * Holds the views of fragment_dynamic that the screens reach by id.
 */
public abstract class FragmentDynamicBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed only as View, like floatLayout, so callers needing a specific widget must cast.
   */
  @NonNull
  public final android.view.View ctlDynamic;
  @NonNull
  public final android.view.View floatLayout;
  /**
   * The pager needs an adapter from the caller; nothing here sets one or links it to
   * slidingTabLayout.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager fragmentD;
  @NonNull
  public final android.widget.ImageView ivEnvelope;
  @NonNull
  public final android.widget.ImageView ivTopic;
  @NonNull
  public final android.widget.LinearLayout ll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActivity;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;

  /**
   * A subclass must pass the views in this order; _localFieldCount is how many observable fields
   * it tracks.
   */
  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ctlDynamic,
      android.view.View floatLayout,
      androidx.viewpager.widget.ViewPager fragmentD,
      android.widget.ImageView ivEnvelope,
      android.widget.ImageView ivTopic,
      android.widget.LinearLayout ll,
      androidx.recyclerview.widget.RecyclerView rvActivity,
      com.flyco.tablayout.SlidingTabLayout slidingTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlDynamic = ctlDynamic;
    this.floatLayout = floatLayout;
    this.fragmentD = fragmentD;
    this.ivEnvelope = ivEnvelope;
    this.ivTopic = ivTopic;
    this.ll = ll;
    this.rvActivity = rvActivity;
    this.slidingTabLayout = slidingTabLayout;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, null, false, component);
  }
  public static FragmentDynamicBinding bind(@NonNull View view) {
    // Wraps a root view that already exists, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dynamic layout inflated with data binding.
    return (FragmentDynamicBinding)bind(component, view, R.layout.fragment_dynamic);
  }
}
