/*
 * Gives screens typed entry points to inflate list_item_auditing or to attach to an already
 * inflated tree. The layout exposes no views by id, so the class adds only these static factories
 * over ViewDataBinding. The overloads without a component take the default component from
 * DataBindingUtil and pass it to the deprecated ones that accept it explicitly. Every path
 * resolves R.layout.list_item_auditing.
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
 * Holds the views of list_item_auditing that the screens reach by id.
 */
public abstract class ListItemAuditingBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Only the concrete binding calls this; a local field count of 0 means no observable fields are
   * watched.
   */
  protected ListItemAuditingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the parent is still used to build the root's layout params, so pass
   * the list's parent here when inflating a row.
   */
  @NonNull
  public static ListItemAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAuditingBinding>inflateInternal(inflater, R.layout.list_item_auditing, root, attachToRoot, component);
  }
  /**
   * Without a parent, the root's layout_ attributes have nothing to resolve against and are
   * dropped until the view is added somewhere.
   */
  @NonNull
  public static ListItemAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAuditingBinding>inflateInternal(inflater, R.layout.list_item_auditing, null, false, component);
  }
  /**
   * Passes DataBindingUtil's default component, which stays null unless the app installs one.
   */
  public static ListItemAuditingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemAuditingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_auditing layout inflated with data binding.
    return (ListItemAuditingBinding)bind(component, view, R.layout.list_item_auditing);
  }
}
