/*
 * Holds the five child views of one list item, an ImageView and four TextViews, which a concrete
 * subclass finds in the inflated layout and passes to the constructor. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.list_item_user_active.
 * When the caller gives no component, DataBindingUtil's default component is used, so the object
 * returned is the concrete binding for that layout.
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
 * Holds the views of list_item_user_active that the screens reach by id.
 */
public abstract class ListItemUserActiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView8;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvType;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it goes
   * unchanged to ViewDataBinding; the fields are marked NonNull, so each view passed in is
   * expected to exist in the layout.
   */
  protected ListItemUserActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView8,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView8 = imageView8;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ListItemUserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUserActiveBinding>inflateInternal(inflater, R.layout.list_item_user_active, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemUserActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without layout
    // parameters taken from a parent.
    return ViewDataBinding.<ListItemUserActiveBinding>inflateInternal(inflater, R.layout.list_item_user_active, null, false, component);
  }
  public static ListItemUserActiveBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component, instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemUserActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_user_active layout inflated with data binding.
    return (ListItemUserActiveBinding)bind(component, view, R.layout.list_item_user_active);
  }
}
