/*
 * Exposes the ten id'd views of dialog_tag as final fields and provides static factories that
 * either inflate that layout or attach to a root already inflated from it. Every overload without
 * a component argument fetches the default component and forwards to the deprecated overload that
 * takes one. That overload passes the layout id to the ViewDataBinding helpers. The constructor
 * only stores the views the subclass extracts, and the fields are never reassigned.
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
 * Holds the views of dialog_tag that the screens reach by id.
 */
public abstract class DialogTagBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Several fields, such as this one, are typed only as View. Code that needs a widget's own
   * methods must cast, and that cast has to match the element in the layout.
   */
  @NonNull
  public final android.view.View button;
  @NonNull
  public final android.view.View button2;
  @NonNull
  public final android.widget.EditText etPwd;
  @NonNull
  public final android.widget.EditText etTag;
  @NonNull
  public final android.widget.ImageView ivClear;
  @NonNull
  public final android.view.View ivClearText;
  @NonNull
  public final android.widget.RadioGroup radioGroup;
  @NonNull
  public final android.view.View rdb1;
  @NonNull
  public final android.view.View rdb2;
  @NonNull
  public final android.view.View textView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
   * track.
   */
  protected DialogTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View button,
      android.view.View button2,
      android.widget.EditText etPwd,
      android.widget.EditText etTag,
      android.widget.ImageView ivClear,
      android.view.View ivClearText,
      android.widget.RadioGroup radioGroup,
      android.view.View rdb1,
      android.view.View rdb2,
      android.view.View textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.etPwd = etPwd;
    this.etTag = etTag;
    this.ivClear = ivClear;
    this.ivClearText = ivClearText;
    this.radioGroup = radioGroup;
    this.rdb1 = rdb1;
    this.rdb2 = rdb2;
    this.textView = textView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root; with true
   * the inflated view is also added to root.
   */
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTagBinding>inflateInternal(inflater, R.layout.dialog_tag, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so layout_* attributes on the layout's root have nothing to resolve
   * against.
   */
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTagBinding>inflateInternal(inflater, R.layout.dialog_tag, null, false, component);
  }
  public static DialogTagBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_tag layout inflated with data binding.
    return (DialogTagBinding)bind(component, view, R.layout.dialog_tag);
  }
}
