/*
 * Wraps activity_adolescent, whose only id'd view is a TextView named button. The inflate
 * overloads create the layout through inflateInternal, and the bind overloads attach to an
 * existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated overload that takes one.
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
 * Holds the views of activity_adolescent that the screens reach by id.
 */
public abstract class ActivityAdolescentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The one view reference, set once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView button;

  /**
   * Called from the concrete subclass with the view it found for button.
   */
  protected ActivityAdolescentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * attachToRoot true adds the layout under root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentBinding>inflateInternal(inflater, R.layout.activity_adolescent, root, attachToRoot, component);
  }
  /**
   * No parent and no attachment: the layout root gets no parent layout parameters.
   */
  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentBinding>inflateInternal(inflater, R.layout.activity_adolescent, null, false, component);
  }
  /**
   * For an activity_adolescent root that was inflated with data binding; uses the default
   * component.
   */
  public static ActivityAdolescentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAdolescentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_adolescent layout inflated with data binding.
    return (ActivityAdolescentBinding)bind(component, view, R.layout.activity_adolescent);
  }
}
