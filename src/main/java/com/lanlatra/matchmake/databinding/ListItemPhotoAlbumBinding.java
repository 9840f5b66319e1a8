/*
 * Declares the typed binding for list_item_photo_album, with final fields for the album image and
 * a selection view. The implementation resolves both by id and passes them in the order selection
 * view, then image. Inflation goes through inflateInternal with this layout's id, and bind ties to
 * an already inflated root. Component-less overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of list_item_photo_album that the screens reach by id.
 */
public abstract class ListItemPhotoAlbumBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final android.view.View cbSelect;
  /**
   * The view with id iv_album, slot 1 of the implementation's array.
   */
  @NonNull
  public final android.widget.ImageView ivAlbum;

  /**
   * The selection view comes first here but sits in slot 2 of the array, so the subclass passes
   * slot 2 then slot 1.
   */
  protected ListItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cbSelect,
      android.widget.ImageView ivAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivAlbum = ivAlbum;
  }

  @NonNull
  public static ListItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPhotoAlbumBinding>inflateInternal(inflater, R.layout.list_item_photo_album, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the caller adds it to a parent.
    return ViewDataBinding.<ListItemPhotoAlbumBinding>inflateInternal(inflater, R.layout.list_item_photo_album, null, false, component);
  }
  public static ListItemPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_photo_album layout inflated with data binding.
    return (ListItemPhotoAlbumBinding)bind(component, view, R.layout.list_item_photo_album);
  }
}
