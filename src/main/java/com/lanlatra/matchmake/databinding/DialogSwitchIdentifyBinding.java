/*
 * Exposes the image view and the two text views textView68 and textView69 of
 * dialog_switch_identify as typed fields. Overloads that omit the component take DataBindingUtil's
 * default one and delegate to the overloads that accept it. Those pass
 * R.layout.dialog_switch_identify to inflateInternal or bind and cast the returned binding. The
 * three fields are final and are assigned only in the constructor, from views that a subclass has
 * already found.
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
 * Holds the views of dialog_switch_identify that the screens reach by id.
 */
public abstract class DialogSwitchIdentifyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.TextView textView68;
  @NonNull
  public final android.widget.TextView textView69;

  /**
   * A subclass supplies the image view first and then the two text views, along with its
   * observed-field count for ViewDataBinding.
   */
  protected DialogSwitchIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.TextView textView68,
      android.widget.TextView textView69) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView68 = textView68;
    this.textView69 = textView69;
  }

  @NonNull
  public static DialogSwitchIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters, and the caller has to add
    // the returned root view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSwitchIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchIdentifyBinding>inflateInternal(inflater, R.layout.dialog_switch_identify, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSwitchIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSwitchIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so it stays detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogSwitchIdentifyBinding>inflateInternal(inflater, R.layout.dialog_switch_identify, null, false, component);
  }
  public static DialogSwitchIdentifyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSwitchIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_switch_identify layout inflated with data binding.
    return (DialogSwitchIdentifyBinding)bind(component, view, R.layout.dialog_switch_identify);
  }
}
