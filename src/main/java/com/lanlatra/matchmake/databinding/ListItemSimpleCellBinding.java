/*
 * Declares the typed binding for list_item_simple_cell: one TextView reachable by id and one
 * bindable variable holding a SimpleCellBean. Screens set the bean through setData, which the
 * subclass implements to store it and schedule a rebind; getData only reads the stored field back.
 * Static inflate and bind overloads follow the same pattern as the other list item bindings, with
 * DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

/**
 * Holds the views of list_item_simple_cell that the screens reach by id.
 */
public abstract class ListItemSimpleCellBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives the bean's right text in each binding pass.
   */
  @NonNull
  public final android.widget.TextView tvRight;

  /**
   * Starts null; the subclass sets it in setData.
   */
  @Bindable
  protected com.lanlatra.matchmake.bean.SimpleCellBean mData;

  protected ListItemSimpleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRight = tvRight;
  }

  /**
   * Calling it queues a pass that refreshes all three bound views.
   */
  public abstract void setData(@Nullable com.lanlatra.matchmake.bean.SimpleCellBean data);

  @Nullable
  public com.lanlatra.matchmake.bean.SimpleCellBean getData() {
    // Returns the last bean set, without triggering a binding pass.
    return mData;
  }

  @NonNull
  public static ListItemSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation through data binding returns the implementation class, with the bean still null.
    return ViewDataBinding.<ListItemSimpleCellBinding>inflateInternal(inflater, R.layout.list_item_simple_cell, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemSimpleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSimpleCellBinding>inflateInternal(inflater, R.layout.list_item_simple_cell, null, false, component);
  }
  public static ListItemSimpleCellBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemSimpleCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_simple_cell layout inflated with data binding.
    return (ListItemSimpleCellBinding)bind(component, view, R.layout.list_item_simple_cell);
  }
}
