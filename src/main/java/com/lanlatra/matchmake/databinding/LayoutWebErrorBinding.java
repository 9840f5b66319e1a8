/*
 * Gives typed access to the views of the layout_web_error layout, and creates or finds the binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_web_error. The bind overloads return the binding of a view that is already
 * inflated. A subclass fills the two view fields through the protected constructor.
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
 * Holds the views of layout_web_error that the screens reach by id.
 */
public abstract class LayoutWebErrorBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Container view of the error layout; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNetError;
  /**
   * Text view inside the error layout, exposed so callers can reach it without a findViewById
   * lookup.
   */
  @NonNull
  public final android.widget.TextView tvReload;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected LayoutWebErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clNetError,
      android.widget.TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNetError = clNetError;
    this.tvReload = tvReload;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for layout parameters, and the returned
   * binding's root is not added to it.
   */
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWebErrorBinding>inflateInternal(inflater, R.layout.layout_web_error, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWebErrorBinding>inflateInternal(inflater, R.layout.layout_web_error, null, false, component);
  }
  public static LayoutWebErrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutWebErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_web_error layout inflated with data binding.
    return (LayoutWebErrorBinding)bind(component, view, R.layout.layout_web_error);
  }
}
