/*
 * Declares the typed binding for list_item_person_data_icon, exposing one TextView and three
 * ImageViews as final public fields. The subclass finds them by id and passes them to the
 * protected constructor in the order title, image, delete, video start. Static inflate overloads
 * go through inflateInternal with this layout's id. Bind overloads attach to an already inflated
 * root. Forms without a component use DataBindingUtil.getDefaultComponent().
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
 * Holds the views of list_item_person_data_icon that the screens reach by id.
 */
public abstract class ListItemPersonDataIconBinding extends androidx.databinding.ViewDataBinding {
  /**
   * From the view with id item_title, slot 4 of the implementation's array.
   */
  @NonNull
  public final android.widget.TextView itemTitle;
  /**
   * From id iv, slot 3.
   */
  @NonNull
  public final android.widget.ImageView iv;
  /**
   * From id iv_delete, slot 1.
   */
  @NonNull
  public final android.widget.ImageView ivDelete;
  /**
   * From id iv_video_start, slot 2.
   */
  @NonNull
  public final android.widget.ImageView ivVideoStart;

  /**
   * Parameter order differs from slot order, so the subclass maps slots 4, 3, 1, 2 onto these
   * four.
   */
  protected ListItemPersonDataIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemTitle,
      android.widget.ImageView iv,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivVideoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivVideoStart = ivVideoStart;
  }

  @NonNull
  public static ListItemPersonDataIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemPersonDataIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding the view to the caller; the parent only lends layout
    // parameters.
    return ViewDataBinding.<ListItemPersonDataIconBinding>inflateInternal(inflater, R.layout.list_item_person_data_icon, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemPersonDataIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemPersonDataIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPersonDataIconBinding>inflateInternal(inflater, R.layout.list_item_person_data_icon, null, false, component);
  }
  public static ListItemPersonDataIconBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemPersonDataIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_person_data_icon layout inflated with data binding.
    return (ListItemPersonDataIconBinding)bind(component, view, R.layout.list_item_person_data_icon);
  }
}
