/*
 * Gives the dialog_load_version layout a typed holder. Eight final fields point at a plain View, a
 * ProgressBar, a NestedScrollView and five TextViews, set once by the subclass constructor. The
 * inflate methods create the views from R.layout.dialog_load_version and bind wraps a view that
 * already exists. The overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and then make the same library call as the deprecated ones.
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
 * Holds the views of dialog_load_version that the screens reach by id.
 */
public abstract class DialogLoadVersionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View aboutLineUpload;
  @NonNull
  public final android.widget.ProgressBar aboutSplashProcess;
  @NonNull
  public final android.widget.TextView aboutSplashProcesstext;
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollview;
  @NonNull
  public final android.widget.TextView tvDes;
  @NonNull
  public final android.widget.TextView tvLeft;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Stores the views exactly as handed in. The subclass supplies them from its bindings array, so
   * this order must match its casts.
   */
  protected DialogLoadVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View aboutLineUpload,
      android.widget.ProgressBar aboutSplashProcess,
      android.widget.TextView aboutSplashProcesstext,
      androidx.core.widget.NestedScrollView nestedScrollview,
      android.widget.TextView tvDes,
      android.widget.TextView tvLeft,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLineUpload = aboutLineUpload;
    this.aboutSplashProcess = aboutSplashProcess;
    this.aboutSplashProcesstext = aboutSplashProcesstext;
    this.nestedScrollview = nestedScrollview;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLoadVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogLoadVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogLoadVersionBinding>inflateInternal(inflater, R.layout.dialog_load_version, root, attachToRoot, component);
  }
  @NonNull
  public static DialogLoadVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogLoadVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view comes back unattached.
    return ViewDataBinding.<DialogLoadVersionBinding>inflateInternal(inflater, R.layout.dialog_load_version, null, false, component);
  }
  public static DialogLoadVersionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogLoadVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_load_version layout inflated with data binding.
    return (DialogLoadVersionBinding)bind(component, view, R.layout.dialog_load_version);
  }
}
