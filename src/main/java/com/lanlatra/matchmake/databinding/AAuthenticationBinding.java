/*
 * Binding base for the a_authentication layout: it exposes two image views as final fields and
 * offers static inflate and bind entry points. Every entry point ends in the ViewDataBinding
 * helpers with R.layout.a_authentication, so the instance returned is the implementation the
 * library maps to that layout, cast to this type. Overloads without a component argument pass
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
 * Holds the views of a_authentication that the screens reach by id.
 */
public abstract class AAuthenticationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAuthentication;
  @NonNull
  public final android.widget.ImageView ivBack;

  protected AAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAuthentication,
      android.widget.ImageView ivBack) {
    // _localFieldCount goes to the base unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthentication = ivAuthentication;
    this.ivBack = ivBack;
  }

  @NonNull
  public static AAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root.
    return ViewDataBinding.<AAuthenticationBinding>inflateInternal(inflater, R.layout.a_authentication, root, attachToRoot, component);
  }
  @NonNull
  public static AAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the XML root are not applied, and nothing is
    // attached.
    return ViewDataBinding.<AAuthenticationBinding>inflateInternal(inflater, R.layout.a_authentication, null, false, component);
  }
  public static AAuthenticationBinding bind(@NonNull View view) {
    // Binds a view already inflated from a_authentication, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a a_authentication layout inflated with data binding.
    return (AAuthenticationBinding)bind(component, view, R.layout.a_authentication);
  }
}
