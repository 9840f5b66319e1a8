/*
 * Adds a bindable ActiveItem variable to list_item_mine_activity, besides the title TextView and a
 * plain View named viewBottom that are exposed as fields. The subclass implements setData to store
 * the item in mData and schedule a rebind. getData returns whatever was last stored, which is null
 * before any set. Static factories inflate the layout or bind an existing root, filling in
 * DataBindingUtil's default component when none is given.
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
 * Holds the views of list_item_mine_activity that the screens reach by id.
 */
public abstract class ListItemMineActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.view.View viewBottom;

  @Bindable
  protected com.lanlatra.matchmake.bean.ActiveItem mData;

  protected ListItemMineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.view.View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Implementations store the item and schedule a rebind; the views update on the next pass, not
   * during this call.
   */
  public abstract void setData(@Nullable com.lanlatra.matchmake.bean.ActiveItem data);

  /**
   * Returns the stored reference as is; it is null until setData has run.
   */
  @Nullable
  public com.lanlatra.matchmake.bean.ActiveItem getData() {
    return mData;
  }

  /**
   * With attachToRoot false the parent supplies layout params for the root but does not receive
   * the row.
   */
  @NonNull
  public static ListItemMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMineActivityBinding>inflateInternal(inflater, R.layout.list_item_mine_activity, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until it is
   * attached.
   */
  @NonNull
  public static ListItemMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMineActivityBinding>inflateInternal(inflater, R.layout.list_item_mine_activity, null, false, component);
  }
  /**
   * Uses DataBindingUtil's default component, null unless the app has set one.
   */
  public static ListItemMineActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemMineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_mine_activity layout inflated with data binding.
    return (ListItemMineActivityBinding)bind(component, view, R.layout.list_item_mine_activity);
  }
}
