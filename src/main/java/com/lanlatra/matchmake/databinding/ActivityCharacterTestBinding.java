/*
 * Holds the single WebView of R.layout.activity_character_test and the static factories that
 * inflate that layout or wrap a view already inflated from it. Each factory routes through
 * ViewDataBinding with R.layout.activity_character_test. Where no component is given, it uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.lanlatra.matchmake.R;

public abstract class ActivityCharacterTestBinding extends ViewDataBinding {
  /**
   * This WebView is the class imported from com.tencent.smtt.sdk, not android.webkit.WebView, so
   * callers work with that class's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only one view parameter, filled from slot 1 by ActivityCharacterTestBindingImpl.
   */
  protected ActivityCharacterTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharacterTestBinding>inflateInternal(inflater, R.layout.activity_character_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCharacterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityCharacterTestBinding>inflateInternal(inflater, R.layout.activity_character_test, null, false, component);
  }

  public static ActivityCharacterTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharacterTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the base binding type.
    return (ActivityCharacterTestBinding)bind(component, view, R.layout.activity_character_test);
  }
}
