/*
 * Exposes six id-bearing views of fragment_condition_search as final fields, among them two
 * RecyclerViews and a LinearLayout named llHistory. They are set once by the protected constructor
 * from views a subclass has already found. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_condition_search, and the bind overloads
 * wrap a root that already exists. Overloads without a component take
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
 * Holds the views of fragment_condition_search that the screens reach by id.
 */
public abstract class FragmentConditionSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btEnter;
  @NonNull
  public final android.widget.ImageView ivClear;
  @NonNull
  public final android.widget.ImageView ivMore;
  @NonNull
  public final android.widget.LinearLayout llHistory;
  /**
   * Both rv and rvHistory need a layout manager and adapter from the caller; nothing here sets
   * them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  /**
   * The order of view arguments is fixed; FragmentConditionSearchBindingImpl passes them from
   * slots 4, 6, 3, 5, 1 and 2, in that order.
   */
  protected FragmentConditionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btEnter,
      android.widget.ImageView ivClear,
      android.widget.ImageView ivMore,
      android.widget.LinearLayout llHistory,
      androidx.recyclerview.widget.RecyclerView rv,
      androidx.recyclerview.widget.RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnter = btEnter;
    this.ivClear = ivClear;
    this.ivMore = ivMore;
    this.llHistory = llHistory;
    this.rv = rv;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static FragmentConditionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentConditionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConditionSearchBinding>inflateInternal(inflater, R.layout.fragment_condition_search, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentConditionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentConditionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place.
    return ViewDataBinding.<FragmentConditionSearchBinding>inflateInternal(inflater, R.layout.fragment_condition_search, null, false, component);
  }
  public static FragmentConditionSearchBinding bind(@NonNull View view) {
    // Wraps an existing root instead of inflating; the default component is supplied here.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentConditionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_condition_search layout inflated with data binding.
    return (FragmentConditionSearchBinding)bind(component, view, R.layout.fragment_condition_search);
  }
}
