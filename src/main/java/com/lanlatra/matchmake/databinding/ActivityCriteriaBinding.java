/*
 * Represents activity_criteria, whose binding exposes no view fields, and supplies static
 * factories that either inflate that layout or bind an existing view tree to it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_criteria, and the
 * overloads without a component first fetch DataBindingUtil's default component.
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
 * Holds the views of activity_criteria that the screens reach by id.
 */
public abstract class ActivityCriteriaBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Takes no views, since ActivityCriteriaBindingImpl maps no ids, and that subclass passes 0 as
   * _localFieldCount.
   */
  protected ActivityCriteriaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCriteriaBinding>inflateInternal(inflater, R.layout.activity_criteria, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new view is not attached anywhere and the caller must add
    // it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCriteriaBinding>inflateInternal(inflater, R.layout.activity_criteria, null, false, component);
  }
  public static ActivityCriteriaBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCriteriaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_criteria layout inflated with data binding.
    return (ActivityCriteriaBinding)bind(component, view, R.layout.activity_criteria);
  }
}
