/*
 * Exposes the activity_submit_bind_account layout's views (a back image, phone and code edit
 * texts, a send-message text and a button text) as typed final fields, with static factories that
 * inflate the layout or bind to an already inflated root. The component-free overloads take
 * DataBindingUtil's default component and forward it to the component overloads, which pass
 * R.layout.activity_submit_bind_account to ViewDataBinding. The fields are filled only through the
 * protected constructor, so an instance always comes from a subclass.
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
 * Holds the views of activity_submit_bind_account that the screens reach by id.
 */
public abstract class ActivitySubmitBindAccountBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and set once in the constructor, like every field here.
   */
  @NonNull
  public final android.widget.TextView button;
  /**
   * The EditText itself is held, not its text, so the entered code is read from it at the time of
   * use.
   */
  @NonNull
  public final android.widget.EditText etCode;
  /**
   * As with etCode, the binding keeps only the view; the phone number is whatever the field holds
   * when read.
   */
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.TextView tvSendMsg;

  /**
   * _localFieldCount is the observed-field count for the base class; the five views follow in
   * field order.
   */
  protected ActivitySubmitBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      android.widget.ImageView ivBack,
      android.widget.TextView tvSendMsg) {
    // The base class is set up first, since it keeps the component and root later binds rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvSendMsg = tvSendMsg;
  }

  @NonNull
  public static ActivitySubmitBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySubmitBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root null inflates with no parent; otherwise attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<ActivitySubmitBindAccountBinding>inflateInternal(inflater, R.layout.activity_submit_bind_account, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySubmitBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySubmitBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySubmitBindAccountBinding>inflateInternal(inflater, R.layout.activity_submit_bind_account, null, false, component);
  }
  public static ActivitySubmitBindAccountBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind overloads look the view up by the same
    // layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySubmitBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_submit_bind_account layout inflated with data binding.
    return (ActivitySubmitBindAccountBinding)bind(component, view, R.layout.activity_submit_bind_account);
  }
}
