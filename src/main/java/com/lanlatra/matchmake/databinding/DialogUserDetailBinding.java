/*
 * Exposes the tv1, tv2 and tvCancel text views of dialog_user_detail as final fields, with static
 * factories that inflate the layout or attach to a root already inflated from it. Overloads
 * without a component use DataBindingUtil's default and delegate to the deprecated overloads.
 * Those overloads pass R.layout.dialog_user_detail to the ViewDataBinding helpers, and the
 * constructor sets the fields once.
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
 * Holds the views of dialog_user_detail that the screens reach by id.
 */
public abstract class DialogUserDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv1;
  @NonNull
  public final android.widget.TextView tv2;
  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * All three parameters are TextView, so their order is checked only by the subclass's choice of
   * indexes: tv1, tv2, then tvCancel.
   */
  protected DialogUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root without attaching still lets root supply layout parameters for the inflated
    // view.
    return ViewDataBinding.<DialogUserDetailBinding>inflateInternal(inflater, R.layout.dialog_user_detail, root, attachToRoot, component);
  }
  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add getRoot() to a container or dialog itself.
    return ViewDataBinding.<DialogUserDetailBinding>inflateInternal(inflater, R.layout.dialog_user_detail, null, false, component);
  }
  public static DialogUserDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_user_detail layout inflated with data binding.
    return (DialogUserDetailBinding)bind(component, view, R.layout.dialog_user_detail);
  }
}
