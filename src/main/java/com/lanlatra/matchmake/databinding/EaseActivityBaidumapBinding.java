/*
 * Exposes four views of ease_activity_baidumap as final fields: the clLocation ConstraintLayout,
 * two text views and the app's TitleBar. It also provides static factories that inflate that
 * layout or attach to a root already inflated from it. Overloads without a component take
 * DataBindingUtil's default and forward to the deprecated overloads carrying one, which pass
 * R.layout.ease_activity_baidumap to ViewDataBinding. Nothing here reads or changes the views
 * after construction.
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
 * Holds the views of ease_activity_baidumap that the screens reach by id.
 */
public abstract class EaseActivityBaidumapBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLocation;
  @NonNull
  public final android.widget.TextView textView5;
  @NonNull
  public final android.widget.TextView textView61;
  /**
   * TitleBar is the app's own view class. The layout element for this id must be that type for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titlebar;

  /**
   * Views arrive in field order: clLocation, textView5, textView61, titlebar. textView5 and
   * textView61 share a type, so a swap between them would still compile.
   */
  protected EaseActivityBaidumapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clLocation,
      android.widget.TextView textView5,
      android.widget.TextView textView61,
      com.lanlatra.matchmake.view.TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocation = clLocation;
    this.textView5 = textView5;
    this.textView61 = textView61;
    this.titlebar = titlebar;
  }

  @NonNull
  public static EaseActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EaseActivityBaidumapBinding>inflateInternal(inflater, R.layout.ease_activity_baidumap, root, attachToRoot, component);
  }
  @NonNull
  public static EaseActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must place getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<EaseActivityBaidumapBinding>inflateInternal(inflater, R.layout.ease_activity_baidumap, null, false, component);
  }
  public static EaseActivityBaidumapBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EaseActivityBaidumapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ease_activity_baidumap layout inflated with data binding.
    return (EaseActivityBaidumapBinding)bind(component, view, R.layout.ease_activity_baidumap);
  }
}
