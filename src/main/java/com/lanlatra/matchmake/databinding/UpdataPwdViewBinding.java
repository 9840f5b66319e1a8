/*
 * Holds the seven views of updata_pwd_view: four EditTexts (etPhone, etCode, etPwd, etNewPwd), a
 * LinearLayout named linear1, and two TextViews, tvSendMsg and button. A concrete subclass finds
 * them in the inflated layout and passes them in. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.updata_pwd_view, using DataBindingUtil's default component when
 * the caller gives none.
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
 * Holds the views of updata_pwd_view that the screens reach by id.
 */
public abstract class UpdataPwdViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.EditText etNewPwd;
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.EditText etPwd;
  /**
   * The only container exposed here; the root LinearLayout stays private in the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout linear1;
  @NonNull
  public final android.widget.TextView tvSendMsg;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the parameters are in alphabetical field
   * order, which the subclass must follow when it passes slots by position.
   */
  protected UpdataPwdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.EditText etCode,
      android.widget.EditText etNewPwd,
      android.widget.EditText etPhone,
      android.widget.EditText etPwd,
      android.widget.LinearLayout linear1,
      android.widget.TextView tvSendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.linear1 = linear1;
    this.tvSendMsg = tvSendMsg;
  }

  @NonNull
  public static UpdataPwdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UpdataPwdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdataPwdViewBinding>inflateInternal(inflater, R.layout.updata_pwd_view, root, attachToRoot, component);
  }
  @NonNull
  public static UpdataPwdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UpdataPwdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back unattached.
    return ViewDataBinding.<UpdataPwdViewBinding>inflateInternal(inflater, R.layout.updata_pwd_view, null, false, component);
  }
  public static UpdataPwdViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from updata_pwd_view, rather than inflating one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static UpdataPwdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a updata_pwd_view layout inflated with data binding.
    return (UpdataPwdViewBinding)bind(component, view, R.layout.updata_pwd_view);
  }
}
