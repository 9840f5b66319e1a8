/*
 * Exposes ten views of activity_description that have ids as final fields, including a RichEditor,
 * two RecyclerViews and several action views. It offers static factories to inflate that layout or
 * bind an inflated tree. Factories without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which call ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_description. ActivityDescriptionBindingImpl casts the mapped views and
 * passes them through the protected constructor.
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
 * Holds the views of activity_description that the screens reach by id.
 */
public abstract class ActivityDescriptionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionBold;
  @NonNull
  public final android.widget.TextView actionColor;
  /**
   * This field is typed as a plain View, so only View methods are available without a cast; the
   * same holds for actionSize and viewBottom.
   */
  @NonNull
  public final android.view.View actionImage;
  @NonNull
  public final android.widget.ImageView actionItalic;
  @NonNull
  public final android.view.View actionSize;
  @NonNull
  public final com.lanlatra.matchmake.view.RichEditor editor;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColor;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFontSize;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.view.View viewBottom;

  /**
   * Parameter order matches the alphabetical field order and must stay in step with the casts in
   * ActivityDescriptionBindingImpl. For example, that class passes slot 7 as actionBold first and
   * slot 6 as viewBottom last.
   */
  protected ActivityDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionBold,
      android.widget.TextView actionColor,
      android.view.View actionImage,
      android.widget.ImageView actionItalic,
      android.view.View actionSize,
      com.lanlatra.matchmake.view.RichEditor editor,
      androidx.recyclerview.widget.RecyclerView rvColor,
      androidx.recyclerview.widget.RecyclerView rvFontSize,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.view.View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBold = actionBold;
    this.actionColor = actionColor;
    this.actionImage = actionImage;
    this.actionItalic = actionItalic;
    this.actionSize = actionSize;
    this.editor = editor;
    this.rvColor = rvColor;
    this.rvFontSize = rvFontSize;
    this.titleBar = titleBar;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the view to root; false uses root only for the top view's layout
    // params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDescriptionBinding>inflateInternal(inflater, R.layout.activity_description, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityDescriptionBinding>inflateInternal(inflater, R.layout.activity_description, null, false, component);
  }
  public static ActivityDescriptionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_description layout inflated with data binding.
    return (ActivityDescriptionBinding)bind(component, view, R.layout.activity_description);
  }
}
