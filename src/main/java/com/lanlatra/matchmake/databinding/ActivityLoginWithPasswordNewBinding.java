/*
 * Exposes the 26 id'd views of activity_login_with_password_new as public final fields: two
 * ConstraintLayouts, four EditTexts, six ImageViews, a LinearLayout, twelve TextViews and a plain
 * View. A subclass passes every view to the protected constructor, which stores each one in the
 * field of the same name. Screens then read those fields directly. The static inflate and bind
 * overloads are the ways to obtain an instance; each resolves through ViewDataBinding with this
 * layout's id, using DataBindingUtil's default component where the caller gives none.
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
 * Holds the views of activity_login_with_password_new that the screens reach by id.
 */
public abstract class ActivityLoginWithPasswordNewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as TextView, as is button2, so only TextView methods are available on them without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.TextView button2;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLoginWithMsg;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLoginWithPsd;
  /**
   * etCode, etPhone, etPhone1 and etPwd are all EditTexts, so a screen reads their text through
   * getText(), which returns an Editable.
   */
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.EditText etPhone1;
  @NonNull
  public final android.widget.EditText etPwd;
  @NonNull
  public final android.widget.ImageView ivBg;
  @NonNull
  public final android.widget.ImageView ivClearPhone;
  @NonNull
  public final android.widget.ImageView ivClearPhone1;
  @NonNull
  public final android.widget.ImageView ivQqLogin;
  @NonNull
  public final android.widget.ImageView ivSelect;
  @NonNull
  public final android.widget.ImageView ivWxLogin;
  @NonNull
  public final android.widget.LinearLayout linearLayoutLogin;
  @NonNull
  public final android.widget.TextView textView3;
  @NonNull
  public final android.widget.TextView textView31;
  @NonNull
  public final android.widget.TextView textView5;
  @NonNull
  public final android.widget.TextView textView51;
  @NonNull
  public final android.widget.TextView textViewPwd;
  @NonNull
  public final android.widget.TextView tvAdmin;
  @NonNull
  public final android.widget.TextView tvSendMsg;
  @NonNull
  public final android.widget.TextView tvText;
  @NonNull
  public final android.widget.TextView tvXieyi;
  @NonNull
  public final android.widget.TextView tvYinsi;
  /**
   * Typed as a plain View, so it offers only View methods such as visibility and click handling.
   */
  @NonNull
  public final android.view.View view;

  /**
   * Twenty-six positional parameters, many of the same type. Any two TextViews, ImageViews or
   * EditTexts can be swapped without a compile error, so the caller's argument order must match
   * this declaration order exactly.
   */
  protected ActivityLoginWithPasswordNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.TextView button2,
      androidx.constraintlayout.widget.ConstraintLayout clLoginWithMsg,
      androidx.constraintlayout.widget.ConstraintLayout clLoginWithPsd,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      android.widget.EditText etPhone1,
      android.widget.EditText etPwd,
      android.widget.ImageView ivBg,
      android.widget.ImageView ivClearPhone,
      android.widget.ImageView ivClearPhone1,
      android.widget.ImageView ivQqLogin,
      android.widget.ImageView ivSelect,
      android.widget.ImageView ivWxLogin,
      android.widget.LinearLayout linearLayoutLogin,
      android.widget.TextView textView3,
      android.widget.TextView textView31,
      android.widget.TextView textView5,
      android.widget.TextView textView51,
      android.widget.TextView textViewPwd,
      android.widget.TextView tvAdmin,
      android.widget.TextView tvSendMsg,
      android.widget.TextView tvText,
      android.widget.TextView tvXieyi,
      android.widget.TextView tvYinsi,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.clLoginWithMsg = clLoginWithMsg;
    this.clLoginWithPsd = clLoginWithPsd;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPhone1 = etPhone1;
    this.etPwd = etPwd;
    this.ivBg = ivBg;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPhone1 = ivClearPhone1;
    this.ivQqLogin = ivQqLogin;
    this.ivSelect = ivSelect;
    this.ivWxLogin = ivWxLogin;
    this.linearLayoutLogin = linearLayoutLogin;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textViewPwd = textViewPwd;
    this.tvAdmin = tvAdmin;
    this.tvSendMsg = tvSendMsg;
    this.tvText = tvText;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
    // After this line every field is set. None is checked for null, so a null argument leaves the
    // matching @NonNull field null.
    this.view = view;
  }

  @NonNull
  public static ActivityLoginWithPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only supplies the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityLoginWithPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_with_password_new and returns its binding
    // typed as this class.
    return ViewDataBinding.<ActivityLoginWithPasswordNewBinding>inflateInternal(inflater, R.layout.activity_login_with_password_new, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLoginWithPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityLoginWithPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attachment, so the caller must place the returned
    // root.
    return ViewDataBinding.<ActivityLoginWithPasswordNewBinding>inflateInternal(inflater, R.layout.activity_login_with_password_new, null, false, component);
  }
  public static ActivityLoginWithPasswordNewBinding bind(@NonNull View view) {
    // Finds the binding for a view tree that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginWithPasswordNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_login_with_password_new layout inflated with data binding.
    return (ActivityLoginWithPasswordNewBinding)bind(component, view, R.layout.activity_login_with_password_new);
  }
}
