/*
 * Provides inflate and bind factories for dialog_dynamic_image. This binding declares no view
 * fields, so it carries nothing beyond what its superclass keeps. Overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass the dialog_dynamic_image layout id to the data binding library.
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
 * Holds the views of dialog_dynamic_image that the screens reach by id.
 */
public abstract class DialogDynamicImageBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Takes no view parameters, so a subclass passes only the component, root and local field count.
   */
  protected DialogDynamicImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true. When it is false, a non-null
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout and the binding the library builds for it.
    return ViewDataBinding.<DialogDynamicImageBinding>inflateInternal(inflater, R.layout.dialog_dynamic_image, root, attachToRoot, component);
  }
  @NonNull
  public static DialogDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<DialogDynamicImageBinding>inflateInternal(inflater, R.layout.dialog_dynamic_image, null, false, component);
  }
  public static DialogDynamicImageBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fill in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogDynamicImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_dynamic_image layout inflated with data binding.
    return (DialogDynamicImageBinding)bind(component, view, R.layout.dialog_dynamic_image);
  }
}
