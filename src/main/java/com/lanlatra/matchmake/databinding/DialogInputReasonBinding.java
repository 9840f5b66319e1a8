/*
 * Gives the dialog_input_reason layout a typed holder with three final view fields, an EditText
 * and two TextViews, set once by the subclass constructor. The inflate methods create the views
 * from R.layout.dialog_input_reason and the bind methods wrap an existing view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and then call the same library
 * methods.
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
 * Holds the views of dialog_input_reason that the screens reach by id.
 */
public abstract class DialogInputReasonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etReason;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order must match the casts in the subclass constructor, which picks the array
   * slot for each view.
   */
  protected DialogInputReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etReason,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogInputReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DialogInputReasonBinding>inflateInternal(inflater, R.layout.dialog_input_reason, root, attachToRoot, component);
  }
  @NonNull
  public static DialogInputReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogInputReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back unattached and its root
    // layout parameters are not resolved against a parent.
    return ViewDataBinding.<DialogInputReasonBinding>inflateInternal(inflater, R.layout.dialog_input_reason, null, false, component);
  }
  public static DialogInputReasonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogInputReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_input_reason layout inflated with data binding.
    return (DialogInputReasonBinding)bind(component, view, R.layout.dialog_input_reason);
  }
}
