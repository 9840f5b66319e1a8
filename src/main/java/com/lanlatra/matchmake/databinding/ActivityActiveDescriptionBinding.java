/*
 * Declares typed references to the views of activity_active_description and the static ways to
 * obtain a binding for it. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view that was
 * inflated elsewhere. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * The constructor runs only from the concrete subclass and stores every view once.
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
 * Holds the views of activity_active_description that the screens reach by id.
 */
public abstract class ActivityActiveDescriptionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and set only by the constructor, so each field keeps the view found when the binding was
   * built.
   */
  @NonNull
  public final android.widget.ImageButton actionBold;
  @NonNull
  public final android.widget.TextView actionColor;
  @NonNull
  public final android.widget.ImageButton actionImage;
  @NonNull
  public final android.widget.ImageButton actionItalic;
  @NonNull
  public final com.lanlatra.matchmake.view.RichEditor editor;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The concrete
   * subclass passes 0, and passes the views in this parameter order whatever their slot numbers.
   */
  protected ActivityActiveDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton actionBold,
      android.widget.TextView actionColor,
      android.widget.ImageButton actionImage,
      android.widget.ImageButton actionItalic,
      com.lanlatra.matchmake.view.RichEditor editor,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBold = actionBold;
    this.actionColor = actionColor;
    this.actionImage = actionImage;
    this.actionItalic = actionItalic;
    this.editor = editor;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, a non-null
   * root only supplies the layout parameters for the layout's root view.
   */
  @NonNull
  public static ActivityActiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityActiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated; the binding returned is cast to this type.
    return ViewDataBinding.<ActivityActiveDescriptionBinding>inflateInternal(inflater, R.layout.activity_active_description, root, attachToRoot, component);
  }
  /**
   * Has no parent, so the layout's root view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityActiveDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityActiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveDescriptionBinding>inflateInternal(inflater, R.layout.activity_active_description, null, false, component);
  }
  /**
   * Uses the default component, like the no-component inflate overloads.
   */
  public static ActivityActiveDescriptionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityActiveDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_active_description layout inflated with data binding.
    return (ActivityActiveDescriptionBinding)bind(component, view, R.layout.activity_active_description);
  }
}
