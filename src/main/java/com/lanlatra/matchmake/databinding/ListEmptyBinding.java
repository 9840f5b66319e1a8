/*
 * Gives typed access to the list_empty layout, which exposes no views by id, so callers get only
 * what the ViewDataBinding base provides, such as the root. The inflate overloads all reach
 * inflateInternal with R.layout.list_empty. The bind overloads return the binding for a view that
 * is already inflated.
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
 * Holds the views of list_empty that the screens reach by id.
 */
public abstract class ListEmptyBinding extends androidx.databinding.ViewDataBinding {

  /**
   * There are no view fields to set, so the constructor only forwards to ViewDataBinding.
   */
  protected ListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated; the component is passed through as an untyped Object, while the
   * three-argument overload supplies DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListEmptyBinding>inflateInternal(inflater, R.layout.list_empty, root, attachToRoot, component);
  }
  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Always inflates with a null parent and attachToRoot false, so the view comes back unattached.
   */
  @Deprecated
  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListEmptyBinding>inflateInternal(inflater, R.layout.list_empty, null, false, component);
  }
  /**
   * Looks up the binding with the default component; the view must meet the rule stated on the
   * two-argument overload.
   */
  public static ListEmptyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_empty layout inflated with data binding.
    return (ListEmptyBinding)bind(component, view, R.layout.list_empty);
  }
}
