/*
 * Gives typed access to the seven views of list_item_active that have ids. The inflate overloads
 * build on inflateInternal with R.layout.list_item_active, and the bind overloads serve a view
 * that already exists. The Impl subclass finds the views and passes them to the protected
 * constructor. Its argument order must match the parameter order used for the field assignments
 * below.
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
 * Holds the views of list_item_active that the screens reach by id.
 */
public abstract class ListItemActiveBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared as a View rather than an ImageView, so callers cast it if they need image methods.
   */
  @NonNull
  public final android.view.View imageView7;
  @NonNull
  public final android.widget.ImageView ivIcon;
  /**
   * Held as a plain View, like imageView7 and tvActiveStatus; only the constructor assigns it.
   */
  @NonNull
  public final android.view.View textView37;
  @NonNull
  public final android.widget.TextView textView38;
  @NonNull
  public final android.view.View tvActiveStatus;
  @NonNull
  public final android.widget.TextView tvActivityName;
  @NonNull
  public final android.widget.TextView tvCreateTime;

  /**
   * ListItemActiveBindingImpl passes the mapBindings slots in this parameter order: imageView7
   * from slot 5, ivIcon 1, textView37 6, textView38 2, tvActiveStatus 7, tvActivityName 3,
   * tvCreateTime 4. Reordering the three TextView parameters here without changing that call still
   * compiles, but the views end up in the wrong fields.
   */
  protected ListItemActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imageView7,
      android.widget.ImageView ivIcon,
      android.view.View textView37,
      android.widget.TextView textView38,
      android.view.View tvActiveStatus,
      android.widget.TextView tvActivityName,
      android.widget.TextView tvCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.ivIcon = ivIcon;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActivityName = tvActivityName;
    this.tvCreateTime = tvCreateTime;
  }

  @NonNull
  public static ListItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemActiveBinding>inflateInternal(inflater, R.layout.list_item_active, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemActiveBinding>inflateInternal(inflater, R.layout.list_item_active, null, false, component);
  }
  public static ListItemActiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The result is cast to ListItemActiveBinding; ViewDataBinding.bind does the lookup itself,
   * using the layout id.
   */
  @Deprecated
  public static ListItemActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_active layout inflated with data binding.
    return (ListItemActiveBinding)bind(component, view, R.layout.list_item_active);
  }
}
