/*
 * Exposes the single titleBar view of ease_fragment_chat, typed as the app's TitleBar. It offers
 * static factories that inflate the layout or attach to a root already inflated from it. Each
 * overload without a component uses DataBindingUtil's default and forwards to the deprecated
 * overload, which passes R.layout.ease_fragment_chat to the ViewDataBinding helpers.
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
 * Holds the views of ease_fragment_chat that the screens reach by id.
 */
public abstract class EaseFragmentChatBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stays bound to the view found at construction; replacing that view in the hierarchy later does
   * not update this final field.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * _localFieldCount is forwarded unchanged, and the subclass passes zero.
   */
  protected EaseFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EaseFragmentChatBinding>inflateInternal(inflater, R.layout.ease_fragment_chat, root, attachToRoot, component);
  }
  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to its own container; the three-argument form lets a parent
    // supply layout parameters.
    return ViewDataBinding.<EaseFragmentChatBinding>inflateInternal(inflater, R.layout.ease_fragment_chat, null, false, component);
  }
  public static EaseFragmentChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EaseFragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ease_fragment_chat layout inflated with data binding.
    return (EaseFragmentChatBinding)bind(component, view, R.layout.ease_fragment_chat);
  }
}
