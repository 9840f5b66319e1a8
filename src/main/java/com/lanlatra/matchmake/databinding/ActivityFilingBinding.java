/*
 * Gives typed access to the single TextView of activity_filing, and offers static inflate and bind
 * factories for it. The overloads without a component obtain DataBindingUtil's default component
 * and pass it to their counterparts. These call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_filing, so each path yields a binding whose textview
 * field is filled by a subclass constructor.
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
 * Holds the views of activity_filing that the screens reach by id.
 */
public abstract class ActivityFilingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView textview;

  /**
   * textview comes from the subclass, which reads it from slot 1 of its mapped array.
   */
  protected ActivityFilingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textview = textview;
  }

  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally under root, and returns the binding the
    // component creates for it. attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityFilingBinding>inflateInternal(inflater, R.layout.activity_filing, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityFilingBinding>inflateInternal(inflater, R.layout.activity_filing, null, false, component);
  }
  public static ActivityFilingBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_filing through data binding; the default
    // component is passed along.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFilingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_filing layout inflated with data binding.
    return (ActivityFilingBinding)bind(component, view, R.layout.activity_filing);
  }
}
