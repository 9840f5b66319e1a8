/*
 * Gives screens typed access to the et EditText, the TitleBar and the tvTextCount TextView of
 * activity_edit_signature, along with static factories that create or reattach the binding. Each
 * inflate overload that takes no component fetches the default one from DataBindingUtil and
 * delegates, so every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_edit_signature. bind follows the same pattern through ViewDataBinding.bind.
 * The final fields are assigned once, in the constructor, by a concrete subclass that has already
 * located the views.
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
 * Holds the views of activity_edit_signature that the screens reach by id.
 */
public abstract class ActivityEditSignatureBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText et;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvTextCount;

  /**
   * Takes views already found in the inflated tree. _localFieldCount tells the superclass how many
   * observable fields to track, and ActivityEditSignatureBindingImpl passes 0.
   */
  protected ActivityEditSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText et,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.widget.TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.titleBar = titleBar;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so callers need not pass one; the result is the same as
    // the component overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. With attachToRoot
    // false, root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new hierarchy detached, with no layout
    // parameters taken from a parent.
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, null, false, component);
  }
  public static ActivityEditSignatureBinding bind(@NonNull View view) {
    // Reattaches to a view inflated earlier, using the default component, and returns the binding
    // recorded on that view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_edit_signature layout inflated with data binding.
    return (ActivityEditSignatureBinding)bind(component, view, R.layout.activity_edit_signature);
  }
}
