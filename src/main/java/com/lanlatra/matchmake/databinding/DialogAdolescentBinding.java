/*
 * Gives typed access to the dialog_adolescent layout, whose only view with an id is the TextView
 * tvRight. The subclass passes that view into the constructor, which stores it in a final field
 * fixed for the life of the binding. Overloads without a component fetch the default binding
 * component and delegate to those that take one, which inflate or bind by the layout id.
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
 * Holds the views of dialog_adolescent that the screens reach by id.
 */
public abstract class DialogAdolescentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRight;

  /**
   * tvRight comes from the subclass already cast; the mapped slot it is read from is chosen there.
   */
  protected DialogAdolescentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdolescentBinding>inflateInternal(inflater, R.layout.dialog_adolescent, root, attachToRoot, component);
  }
  @NonNull
  public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the dialog's root is returned unattached for the
    // caller to place.
    return ViewDataBinding.<DialogAdolescentBinding>inflateInternal(inflater, R.layout.dialog_adolescent, null, false, component);
  }
  public static DialogAdolescentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogAdolescentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_adolescent layout inflated with data binding.
    return (DialogAdolescentBinding)bind(component, view, R.layout.dialog_adolescent);
  }
}
