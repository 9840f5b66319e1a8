/*
 * Holds typed references to eleven views of activity_apply_refund: an EditText for the reason, two
 * ImageViews, seven TextViews and a TitleBar from the app's view package. Screens get an instance
 * either by inflating R.layout.activity_apply_refund through one of four inflate overloads or by
 * wrapping an existing root with bind. Each convenience overload only adds the default component
 * from DataBindingUtil and forwards to a deprecated overload, which calls into ViewDataBinding.
 * The fields are assigned once, by the constructor a concrete subclass calls with the views it
 * found.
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
 * Holds the views of activity_apply_refund that the screens reach by id.
 */
public abstract class ActivityApplyRefundBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etReason;
  @NonNull
  public final android.widget.ImageView imageView12;
  @NonNull
  public final android.widget.ImageView imageView13;
  @NonNull
  public final android.widget.TextView textView48;
  @NonNull
  public final android.widget.TextView textView49;
  @NonNull
  public final android.widget.TextView textView50;
  @NonNull
  public final android.widget.TextView textView52;
  @NonNull
  public final android.widget.TextView textView53;
  @NonNull
  public final android.widget.TextView textView54;
  @NonNull
  public final android.widget.TextView textView56;
  /**
   * The cast to this class happens in the subclass, so the view with id title_bar6 in the layout
   * must be a com.lanlatra.matchmake.view.TitleBar.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar6;

  protected ActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etReason,
      android.widget.ImageView imageView12,
      android.widget.ImageView imageView13,
      android.widget.TextView textView48,
      android.widget.TextView textView49,
      android.widget.TextView textView50,
      android.widget.TextView textView52,
      android.widget.TextView textView53,
      android.widget.TextView textView54,
      android.widget.TextView textView56,
      com.lanlatra.matchmake.view.TitleBar titleBar6) {
    // Local field count 0 means no observable objects are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters run in field-name order, etReason first and titleBar6 last; a subclass must pass
    // its views in that same order.
    this.etReason = etReason;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.titleBar6 = titleBar6;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached and without parent layout parameters.
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, null, false, component);
  }
  public static ActivityApplyRefundBinding bind(@NonNull View view) {
    // Supplies the component registered with DataBindingUtil.setDefaultComponent, or null when
    // none was registered.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityApplyRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_apply_refund layout inflated with data binding.
    return (ActivityApplyRefundBinding)bind(component, view, R.layout.activity_apply_refund);
  }
}
