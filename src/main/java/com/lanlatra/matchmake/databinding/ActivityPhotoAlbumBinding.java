/*
 * Gives typed access to the list, title bar and delete text of activity_photo_album and creates or
 * attaches the binding for that layout. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one, which calls
 * inflateInternal or bind with R.layout.activity_photo_album. The three fields are final and are
 * set once by the constructor.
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
 * Holds the views of activity_photo_album that the screens reach by id.
 */
public abstract class ActivityPhotoAlbumBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar3;
  @NonNull
  public final android.widget.TextView tvDelete;

  protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv,
      com.lanlatra.matchmake.view.TitleBar titleBar3,
      android.widget.TextView tvDelete) {
    // The observable field count goes to the base class before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored in parameter order, so a subclass must pass the RecyclerView, TitleBar and
    // TextView in that order.
    this.rv = rv;
    this.titleBar3 = titleBar3;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the given root and attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree without parent layout parameters.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);
  }
  public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
    // The cast in the overload below only holds for a view inflated from activity_photo_album.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_photo_album layout inflated with data binding.
    return (ActivityPhotoAlbumBinding)bind(component, view, R.layout.activity_photo_album);
  }
}
