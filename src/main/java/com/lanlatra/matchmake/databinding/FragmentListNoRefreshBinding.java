/*
 * Binding for fragment_list_no_refresh that exposes no view fields, so callers reach the layout
 * only through the root view held by ViewDataBinding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_list_no_refresh. bind wraps an existing
 * root. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Holds the views of fragment_list_no_refresh that the screens reach by id.
 */
public abstract class FragmentListNoRefreshBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Only forwards to the base class, since there are no views to store.
   */
  protected FragmentListNoRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated tree.
   */
  @NonNull
  public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated; it uses the given component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListNoRefreshBinding>inflateInternal(inflater, R.layout.fragment_list_no_refresh, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListNoRefreshBinding>inflateInternal(inflater, R.layout.fragment_list_no_refresh, null, false, component);
  }
  public static FragmentListNoRefreshBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_list_no_refresh root, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentListNoRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_list_no_refresh layout inflated with data binding.
    return (FragmentListNoRefreshBinding)bind(component, view, R.layout.fragment_list_no_refresh);
  }
}
