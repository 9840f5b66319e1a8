/*
 * Declares the typed binding for list_item_mine_dynamic_item, giving screens direct final
 * references to its two image views. The subclass looks the views up and hands them to the
 * protected constructor, which stores them once. Overloads without a component add
 * DataBindingUtil.getDefaultComponent(). Inflation runs through inflateInternal with this layout's
 * id.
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
 * Holds the views of list_item_mine_dynamic_item that the screens reach by id.
 */
public abstract class ListItemMineDynamicItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view whose id is iv, taken from slot 1 of the implementation's view array.
   */
  @NonNull
  public final android.widget.ImageView iv;
  /**
   * The view whose id is iv_video_start, taken from slot 2.
   */
  @NonNull
  public final android.widget.ImageView ivVideoStart;

  /**
   * Both views arrive already cast; the fields are final, so they cannot be swapped after
   * construction.
   */
  protected ListItemMineDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      android.widget.ImageView ivVideoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivVideoStart = ivVideoStart;
  }

  @NonNull
  public static ListItemMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding, so the caller gets the binding with its views already
    // resolved.
    return ViewDataBinding.<ListItemMineDynamicItemBinding>inflateInternal(inflater, R.layout.list_item_mine_dynamic_item, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMineDynamicItemBinding>inflateInternal(inflater, R.layout.list_item_mine_dynamic_item, null, false, component);
  }
  public static ListItemMineDynamicItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemMineDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_mine_dynamic_item layout inflated with data binding.
    return (ListItemMineDynamicItemBinding)bind(component, view, R.layout.list_item_mine_dynamic_item);
  }
}
