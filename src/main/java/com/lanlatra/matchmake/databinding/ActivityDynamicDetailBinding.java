/*
 * Exposes two parts of activity_dynamic_detail, the binding of an included list item layout and a
 * SmartRefreshLayout, and offers static factories that inflate that layout or bind an existing
 * tree. The overloads without a component use DataBindingUtil's default component and forward to
 * those that take one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_dynamic_detail.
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
 * Holds the views of activity_dynamic_detail that the screens reach by id.
 */
public abstract class ActivityDynamicDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is a nested binding rather than a view, so the included layout's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding includeContent;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  /**
   * Receives the nested binding already built for the included layout together with the refresh
   * view, both supplied by the subclass.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding includeContent,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.srl = srl;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves only for layout params unless attachToRoot is true, in which case the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }
  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_dynamic_detail layout inflated with data binding.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
