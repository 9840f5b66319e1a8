/*
 * Exposes the bind and register text views of activity_bind_account as final public fields, with
 * static factories that inflate the layout or wrap an instance that was already inflated. All
 * factories end in the data binding library's inflateInternal or bind for
 * R.layout.activity_bind_account, which builds the concrete subclass. That subclass finds both
 * views and hands them to the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_bind_account that the screens reach by id.
 */
public abstract class ActivityBindAccountBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBind;
  @NonNull
  public final android.widget.TextView btnRegister;

  /**
   * Keeps the two views exactly as the subclass passes them, with btnBind first.
   */
  protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnBind,
      android.widget.TextView btnRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnRegister = btnRegister;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and sets attachToRoot to false, so the caller must place the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }
  /**
   * Returns a binding for a view that was inflated earlier, using the default component.
   */
  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_bind_account layout inflated with data binding.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
