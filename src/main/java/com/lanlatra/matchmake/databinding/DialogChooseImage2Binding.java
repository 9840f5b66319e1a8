/*
 * Exposes four TextViews of dialog_choose_image2 as final fields and offers static factories that
 * inflate the layout or attach to a view already inflated from it. Overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * taking one. Those overloads pass the dialog_choose_image2 layout id to the data binding library.
 * The subclass supplies the four TextViews through the protected constructor.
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
 * Holds the views of dialog_choose_image2 that the screens reach by id.
 */
public abstract class DialogChooseImage2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCamera;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvLocalPicture;
  @NonNull
  public final android.widget.TextView tvPicture;

  /**
   * The subclass must pass the views in this parameter order, which differs from their slot order
   * in its bindings array.
   */
  protected DialogChooseImage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCamera,
      android.widget.TextView tvCancel,
      android.widget.TextView tvLocalPicture,
      android.widget.TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvLocalPicture = tvLocalPicture;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static DialogChooseImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true. When it is false, a non-null
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogChooseImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout and the binding the library builds for it.
    return ViewDataBinding.<DialogChooseImage2Binding>inflateInternal(inflater, R.layout.dialog_choose_image2, root, attachToRoot, component);
  }
  @NonNull
  public static DialogChooseImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogChooseImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseImage2Binding>inflateInternal(inflater, R.layout.dialog_choose_image2, null, false, component);
  }
  public static DialogChooseImage2Binding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fill in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogChooseImage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_choose_image2 layout inflated with data binding.
    return (DialogChooseImage2Binding)bind(component, view, R.layout.dialog_choose_image2);
  }
}
