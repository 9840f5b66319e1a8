/*
 * Gives screens typed access to one WheelView picker and the cancel, sure and title text views of
 * dialog_select_one_wheel. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those overloads pass
 * R.layout.dialog_select_one_wheel to inflateInternal or to bind and cast the result. The four
 * fields are final and are set once by the constructor, using views a subclass has already looked
 * up.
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
 * Holds the views of dialog_select_one_wheel that the screens reach by id.
 */
public abstract class DialogSelectOneWheelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvSure;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final com.contrarywind.view.WheelView wv1;

  /**
   * A subclass passes the views in the order cancel, sure, title, wheel, and forwards its
   * observed-field count to ViewDataBinding unchanged.
   */
  protected DialogSelectOneWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvSure,
      android.widget.TextView tvTitle,
      com.contrarywind.view.WheelView wv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wv1 = wv1;
  }

  @NonNull
  public static DialogSelectOneWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the returned root view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectOneWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectOneWheelBinding>inflateInternal(inflater, R.layout.dialog_select_one_wheel, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSelectOneWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectOneWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached, and it takes no layout
    // parameters from a parent.
    return ViewDataBinding.<DialogSelectOneWheelBinding>inflateInternal(inflater, R.layout.dialog_select_one_wheel, null, false, component);
  }
  public static DialogSelectOneWheelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSelectOneWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_select_one_wheel layout inflated with data binding.
    return (DialogSelectOneWheelBinding)bind(component, view, R.layout.dialog_select_one_wheel);
  }
}
