/*
 * Exposes the datePickerView, tvCancel and tvOk views of dialog_time_select as final fields, and
 * offers static factories that inflate that layout or attach to a root already inflated from it.
 * Overloads without a component fetch the default one and delegate to the deprecated overload that
 * takes it. That overload passes R.layout.dialog_time_select to the ViewDataBinding helpers.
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
 * Holds the views of dialog_time_select that the screens reach by id.
 */
public abstract class DialogTimeSelectBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This field is typed as the app's own DatePickerView. The layout element for this id must be
   * that class or a subclass, or the cast in the subclass fails.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.DatePickerView datePickerView;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * Only stores the three views; the subclass supplies them after mapping the layout.
   */
  protected DialogTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.DatePickerView datePickerView,
      android.widget.TextView tvCancel,
      android.widget.TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerView = datePickerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeSelectBinding>inflateInternal(inflater, R.layout.dialog_time_select, root, attachToRoot, component);
  }
  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned view is therefore detached and
    // gets no layout parameters from the XML root.
    return ViewDataBinding.<DialogTimeSelectBinding>inflateInternal(inflater, R.layout.dialog_time_select, null, false, component);
  }
  public static DialogTimeSelectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogTimeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_time_select layout inflated with data binding.
    return (DialogTimeSelectBinding)bind(component, view, R.layout.dialog_time_select);
  }
}
