/*
 * Exposes six views of activity_choose_location_1 as final public fields: an EditText, an
 * ImageView, a MapView, a RecyclerView, a title bar and a TextView. Static factories either
 * inflate the layout or wrap an instance that already exists. Each one ends in the data binding
 * library's inflateInternal or bind for R.layout.activity_choose_location_1. That creates the
 * concrete subclass, which finds the views and passes them to the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_choose_location_1 that the screens reach by id.
 */
public abstract class ActivityChooseLocation1Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.ImageView ivDw;
  @NonNull
  public final com.baidu.mapapi.map.MapView mapView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLocation;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvNoLocation;

  /**
   * Stores each view as the subclass hands it over. The parameters follow alphabetical field
   * order, from etSearch to tvNoLocation.
   */
  protected ActivityChooseLocation1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivDw,
      com.baidu.mapapi.map.MapView mapView,
      androidx.recyclerview.widget.RecyclerView rvLocation,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.widget.TextView tvNoLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDw = ivDw;
    this.mapView = mapView;
    this.rvLocation = rvLocation;
    this.titleBar = titleBar;
    this.tvNoLocation = tvNoLocation;
  }

  @NonNull
  public static ActivityChooseLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLocation1Binding>inflateInternal(inflater, R.layout.activity_choose_location_1, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChooseLocation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, leaving the root detached for the
    // caller to place.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLocation1Binding>inflateInternal(inflater, R.layout.activity_choose_location_1, null, false, component);
  }
  /**
   * Wraps a view that was inflated earlier, using the default component.
   */
  public static ActivityChooseLocation1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChooseLocation1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_choose_location_1 layout inflated with data binding.
    return (ActivityChooseLocation1Binding)bind(component, view, R.layout.activity_choose_location_1);
  }
}
