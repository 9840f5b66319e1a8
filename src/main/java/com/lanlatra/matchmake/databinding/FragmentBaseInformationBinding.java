/*
 * Exposes a TextView and a RecyclerView from fragment_base_information as final fields, assigned
 * once by the protected constructor from views a subclass has already found. Each inflate overload
 * ends in inflateInternal with R.layout.fragment_base_information, and each bind overload wraps a
 * root view that already exists. Overloads with no component argument supply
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
 * Holds the views of fragment_base_information that the screens reach by id.
 */
public abstract class FragmentBaseInformationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btEnter;
  /**
   * Only the view is held; nothing here gives it a layout manager or adapter, so the caller must
   * do so before it can show items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * FragmentBaseInformationBindingImpl calls this with _localFieldCount 0 and the views from slots
   * 1 and 2.
   */
  protected FragmentBaseInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btEnter,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnter = btEnter;
    this.rv = rv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static FragmentBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseInformationBinding>inflateInternal(inflater, R.layout.fragment_base_information, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentBaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentBaseInformationBinding>inflateInternal(inflater, R.layout.fragment_base_information, null, false, component);
  }
  public static FragmentBaseInformationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentBaseInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_base_information layout inflated with data binding.
    return (FragmentBaseInformationBinding)bind(component, view, R.layout.fragment_base_information);
  }
}
