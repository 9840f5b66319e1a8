/*
 * Exposes the views of dialog_choose_image that carry ids as final fields: one LinearLayout and
 * three TextViews. It also offers static factories that inflate the layout or attach to a view
 * already inflated from it. Overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads pass the
 * dialog_choose_image layout id to the data binding library. The subclass supplies the view
 * references through the protected constructor.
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
 * Holds the views of dialog_choose_image that the screens reach by id.
 */
public abstract class DialogChooseImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llChooseHead;
  @NonNull
  public final android.widget.TextView tvCamera;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvPicture;

  /**
   * The subclass passes the LinearLayout first, then the three TextViews, matching these
   * parameters.
   */
  protected DialogChooseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llChooseHead,
      android.widget.TextView tvCamera,
      android.widget.TextView tvCancel,
      android.widget.TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChooseHead = llChooseHead;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true. When it is false, a non-null
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout and the binding the library builds for it.
    return ViewDataBinding.<DialogChooseImageBinding>inflateInternal(inflater, R.layout.dialog_choose_image, root, attachToRoot, component);
  }
  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseImageBinding>inflateInternal(inflater, R.layout.dialog_choose_image, null, false, component);
  }
  public static DialogChooseImageBinding bind(@NonNull View view) {
    // Fills in the default component, the same one the inflate overloads use.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogChooseImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_choose_image layout inflated with data binding.
    return (DialogChooseImageBinding)bind(component, view, R.layout.dialog_choose_image);
  }
}
