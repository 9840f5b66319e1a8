/*
 * Supplies the typed binding for list_item_unit_members_0, which exposes no views and no variables
 * through fields. Its static inflate overloads inflate that layout through inflateInternal, and
 * its bind overloads return the binding tied to an already inflated root. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and calls the overload that
 * takes one.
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
 * Holds the views of list_item_unit_members_0 that the screens reach by id.
 */
public abstract class ListItemUnitMembers0Binding extends androidx.databinding.ViewDataBinding {

  /**
   * The local field count sizes the base class's table of observed objects.
   */
  protected ListItemUnitMembers0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemUnitMembers0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUnitMembers0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means the parent only lends layout parameters; the caller adds the view.
    return ViewDataBinding.<ListItemUnitMembers0Binding>inflateInternal(inflater, R.layout.list_item_unit_members_0, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemUnitMembers0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUnitMembers0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields an unattached root without parent layout parameters.
    return ViewDataBinding.<ListItemUnitMembers0Binding>inflateInternal(inflater, R.layout.list_item_unit_members_0, null, false, component);
  }
  public static ListItemUnitMembers0Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemUnitMembers0Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_unit_members_0 layout inflated with data binding.
    return (ListItemUnitMembers0Binding)bind(component, view, R.layout.list_item_unit_members_0);
  }
}
