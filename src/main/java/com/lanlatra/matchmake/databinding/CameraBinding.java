/*
 * Gives typed access to the camera layout, which exposes no views by id, so the class only creates
 * or finds its binding. Overloads without a component fetch the default binding component and
 * delegate to those that take one, which call ViewDataBinding.inflateInternal with R.layout.camera
 * or bind an existing tree to that layout.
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
 * Holds the views of camera that the screens reach by id.
 */
public abstract class CameraBinding extends androidx.databinding.ViewDataBinding {

  /**
   * No views are passed because the layout has none with ids.
   */
  protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as a child.
    return ViewDataBinding.<CameraBinding>inflateInternal(inflater, R.layout.camera, root, attachToRoot, component);
  }
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned unattached.
    return ViewDataBinding.<CameraBinding>inflateInternal(inflater, R.layout.camera, null, false, component);
  }
  public static CameraBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a camera layout inflated with data binding.
    return (CameraBinding)bind(component, view, R.layout.camera);
  }
}
