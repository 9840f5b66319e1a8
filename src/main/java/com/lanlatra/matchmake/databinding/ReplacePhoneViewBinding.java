/*
 * Holds the four views of replace_phone_view: two EditTexts, etPhone and etCode, and two
 * TextViews, tvSendMsg and button, which the screen reaches through this object. Each inflate and
 * bind overload ends in ViewDataBinding with R.layout.replace_phone_view, using DataBindingUtil's
 * default component when none is given.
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
 * Holds the views of replace_phone_view that the screens reach by id.
 */
public abstract class ReplacePhoneViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared as a TextView, with the id button.
   */
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.TextView tvSendMsg;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass finds each view in the layout
   * before calling this.
   */
  protected ReplacePhoneViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      android.widget.TextView tvSendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvSendMsg = tvSendMsg;
  }

  @NonNull
  public static ReplacePhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ReplacePhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReplacePhoneViewBinding>inflateInternal(inflater, R.layout.replace_phone_view, root, attachToRoot, component);
  }
  @NonNull
  public static ReplacePhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ReplacePhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached.
    return ViewDataBinding.<ReplacePhoneViewBinding>inflateInternal(inflater, R.layout.replace_phone_view, null, false, component);
  }
  public static ReplacePhoneViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from replace_phone_view, instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ReplacePhoneViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a replace_phone_view layout inflated with data binding.
    return (ReplacePhoneViewBinding)bind(component, view, R.layout.replace_phone_view);
  }
}
