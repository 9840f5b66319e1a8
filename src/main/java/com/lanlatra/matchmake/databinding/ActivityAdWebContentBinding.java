/*
 * Exposes the two id'd views of activity_ad_web_content and the static factories for the binding.
 * The inflate overloads create the layout through inflateInternal with
 * R.layout.activity_ad_web_content. The bind overloads wrap a view inflated earlier. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take a component.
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
 * Holds the views of activity_ad_web_content that the screens reach by id.
 */
public abstract class ActivityAdWebContentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared as a plain View, so callers cast it to reach anything beyond View methods.
   */
  @NonNull
  public final android.view.View htmlwebcontent;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * The concrete subclass passes 0 for _localFieldCount and gives htmlwebcontent before titleBar.
   */
  protected ActivityAdWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View htmlwebcontent,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlwebcontent = htmlwebcontent;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot true adds the layout to root. With false, a non-null root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAdWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdWebContentBinding>inflateInternal(inflater, R.layout.activity_ad_web_content, root, attachToRoot, component);
  }
  /**
   * A null parent and no attachment, so the layout root has no parent layout parameters.
   */
  @NonNull
  public static ActivityAdWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdWebContentBinding>inflateInternal(inflater, R.layout.activity_ad_web_content, null, false, component);
  }
  /**
   * Uses the default component; the view must be an activity_ad_web_content root.
   */
  public static ActivityAdWebContentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAdWebContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_ad_web_content layout inflated with data binding.
    return (ActivityAdWebContentBinding)bind(component, view, R.layout.activity_ad_web_content);
  }
}
