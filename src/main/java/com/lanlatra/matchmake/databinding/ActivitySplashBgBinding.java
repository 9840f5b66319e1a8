/*
 * Exposes the activity_splash_bg layout's one id'd view, an ImageView, as a final field, with
 * static factories to inflate that layout or bind to an inflated root. Besides standing alone,
 * this is the type activity_splash's binding holds for its include, so the same image view is
 * reachable there as include.asIvAdv.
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
 * Holds the views of activity_splash_bg that the screens reach by id.
 */
public abstract class ActivitySplashBgBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and set once; it refers to the image view of whichever hierarchy this binding was built
   * on.
   */
  @NonNull
  public final android.widget.ImageView asIvAdv;

  /**
   * The subclass passes 0 observed fields and the view from its slot 1.
   */
  protected ActivitySplashBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView asIvAdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asIvAdv = asIvAdv;
  }

  @NonNull
  public static ActivitySplashBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySplashBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root null inflates with no parent; with a parent, attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<ActivitySplashBgBinding>inflateInternal(inflater, R.layout.activity_splash_bg, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySplashBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySplashBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySplashBgBinding>inflateInternal(inflater, R.layout.activity_splash_bg, null, false, component);
  }
  public static ActivitySplashBgBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind forms check the view against this layout
    // id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySplashBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_splash_bg layout inflated with data binding.
    return (ActivitySplashBgBinding)bind(component, view, R.layout.activity_splash_bg);
  }
}
