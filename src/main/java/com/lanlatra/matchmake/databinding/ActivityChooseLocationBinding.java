/*
 * Exposes the six views of activity_choose_location that have ids as final fields, and offers
 * static factories that inflate that layout or bind a view that is already inflated. Every factory
 * funnels into ViewDataBinding. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, which call inflateInternal or the base
 * bind with R.layout.activity_choose_location. ActivityChooseLocationBindingImpl supplies the
 * field values through the protected constructor after mapping the view tree.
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
 * Holds the views of activity_choose_location that the screens reach by id.
 */
public abstract class ActivityChooseLocationBinding extends androidx.databinding.ViewDataBinding {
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
   * The views arrive already cast by the subclass, in this parameter order. _localFieldCount is
   * the number of observed fields passed to ViewDataBinding, and ActivityChooseLocationBindingImpl
   * gives it as 0.
   */
  protected ActivityChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, R.layout.activity_choose_location, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated layout stays detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, R.layout.activity_choose_location, null, false, component);
  }
  public static ActivityChooseLocationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChooseLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_choose_location layout inflated with data binding.
    return (ActivityChooseLocationBinding)bind(component, view, R.layout.activity_choose_location);
  }
}
