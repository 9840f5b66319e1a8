/*
 * Gives screens typed access to two WheelView age pickers and three text views in the
 * dialog_select_age layout. Overloads that take no component look up DataBindingUtil's default
 * component and forward to the component-taking versions. Those versions pass
 * R.layout.dialog_select_age to inflateInternal, or to bind for an existing view, and cast the
 * result. The five view fields are final and are filled once by the constructor from views a
 * subclass has already found.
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
 * Holds the views of dialog_select_age that the screens reach by id.
 */
public abstract class DialogSelectAgeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvSure;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final com.contrarywind.view.WheelView wvMaxAge;
  @NonNull
  public final com.contrarywind.view.WheelView wvMinAge;

  /**
   * Views arrive in the order cancel, sure, title, maximum wheel, minimum wheel, and a subclass
   * must pass them in exactly that order; the field count goes straight to ViewDataBinding.
   */
  protected DialogSelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvSure,
      android.widget.TextView tvTitle,
      com.contrarywind.view.WheelView wvMaxAge,
      com.contrarywind.view.WheelView wvMinAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wvMaxAge = wvMaxAge;
    this.wvMinAge = wvMinAge;
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout parameters, and the returned root
    // view still has to be added by the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached root that has no layout parameters taken
    // from a parent.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, null, false, component);
  }
  public static DialogSelectAgeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_select_age layout inflated with data binding.
    return (DialogSelectAgeBinding)bind(component, view, R.layout.dialog_select_age);
  }
}
