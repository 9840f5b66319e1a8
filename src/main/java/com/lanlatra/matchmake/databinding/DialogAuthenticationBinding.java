/*
 * Exposes the four views of dialog_authentication that carry ids as final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload passes the
 * dialog_authentication layout id to the data binding library. A subclass supplies the view
 * references through the protected constructor, in that constructor's parameter order.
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
 * Holds the views of dialog_authentication that the screens reach by id.
 */
public abstract class DialogAuthenticationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayout;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvSure;

  /**
   * The subclass casts each view out of its bindings array and passes it here. The local field
   * count is how many observable objects the superclass tracks.
   */
  protected DialogAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout,
      android.widget.TextView tvCancel,
      android.widget.TextView tvContent,
      android.widget.TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, adding the view to it only when attachToRoot is true. With attachToRoot
    // false, LayoutInflater uses root only to build layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to build for it.
    return ViewDataBinding.<DialogAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_authentication, root, attachToRoot, component);
  }
  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_authentication, null, false, component);
  }
  public static DialogAuthenticationBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fill in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_authentication layout inflated with data binding.
    return (DialogAuthenticationBinding)bind(component, view, R.layout.dialog_authentication);
  }
}
