/*
 * Exposes the cancel text view and the two text views tvMapBd and tvMapGd of dialog_select_map as
 * typed fields. Each overload that takes no component fetches DataBindingUtil's default component
 * and delegates to an overload that does. That overload passes R.layout.dialog_select_map to
 * inflateInternal or bind and casts the returned binding to this type. The fields are final and
 * are assigned once in the constructor from views that a subclass supplies.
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
 * Holds the views of dialog_select_map that the screens reach by id.
 */
public abstract class DialogSelectMapBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvMapBd;
  @NonNull
  public final android.widget.TextView tvMapGd;

  /**
   * A subclass supplies the views in the order cancel, tvMapBd, tvMapGd; the field count is passed
   * unchanged to ViewDataBinding.
   */
  protected DialogSelectMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvMapBd,
      android.widget.TextView tvMapGd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvMapBd = tvMapBd;
    this.tvMapGd = tvMapGd;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMapBinding>inflateInternal(inflater, R.layout.dialog_select_map, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<DialogSelectMapBinding>inflateInternal(inflater, R.layout.dialog_select_map, null, false, component);
  }
  public static DialogSelectMapBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSelectMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_select_map layout inflated with data binding.
    return (DialogSelectMapBinding)bind(component, view, R.layout.dialog_select_map);
  }
}
