/*
 * Declares the view fields for activity_register and the static entry points that inflate or bind
 * that layout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_register, and the concrete subclass fills the fields through the
 * protected constructor.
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
 * Holds the views of activity_register that the screens reach by id.
 */
public abstract class ActivityRegisterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.TextView button2;
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.EditText etName;
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.EditText etPwd;
  @NonNull
  public final android.widget.ImageView ivSelect;
  @NonNull
  public final android.widget.TextView tvSendMsg;
  @NonNull
  public final android.widget.TextView tvText;
  @NonNull
  public final android.widget.TextView tvXieyi;
  @NonNull
  public final android.widget.TextView tvYinsi;

  /**
   * Parameters follow the alphabetical order of the fields, button through tvYinsi. The subclass
   * passes each view cast from its mapped slot, so changing this order means changing every cast
   * there; _localFieldCount is how many observable fields the base class tracks.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.TextView button2,
      android.widget.EditText etCode,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etPwd,
      android.widget.ImageView ivSelect,
      android.widget.TextView tvSendMsg,
      android.widget.TextView tvText,
      android.widget.TextView tvXieyi,
      android.widget.TextView tvYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivSelect = ivSelect;
    this.tvSendMsg = tvSendMsg;
    this.tvText = tvText;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the shared default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container or set it as content itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Reuses the default component, as the inflate overloads do.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_register layout inflated with data binding.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
