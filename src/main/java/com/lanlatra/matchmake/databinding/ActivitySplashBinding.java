/*
 * Exposes the activity_splash layout's two text views and its included splash background as typed
 * final fields, plus static factories that inflate the layout or bind to an existing root. The
 * include is held as an ActivitySplashBgBinding, so its image view is reached through include
 * rather than directly. Overloads without a component take DataBindingUtil's default component and
 * delegate to the ones that take it.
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
 * Holds the views of activity_splash that the screens reach by id.
 */
public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once; it refers to the text view of the hierarchy this binding was built on.
   */
  @NonNull
  public final android.widget.TextView asTvTime;
  /**
   * A nested binding for activity_splash_bg, not a view; ActivitySplashBindingImpl builds it and
   * drives its rebinds.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.ActivitySplashBgBinding include;
  @NonNull
  public final android.widget.TextView jump;

  /**
   * Arguments come in field order; ActivitySplashBindingImpl fills them from slots 2, 3 and 1.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView asTvTime,
      com.lanlatra.matchmake.databinding.ActivitySplashBgBinding include,
      android.widget.TextView jump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asTvTime = asTvTime;
    this.include = include;
    this.jump = jump;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the layout has no parent and attachToRoot is ignored.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
  public static ActivitySplashBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind forms check the view against this layout
    // id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_splash layout inflated with data binding.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
