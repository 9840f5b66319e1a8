/*
 * Holds ten views of activity_apply_refund_detail as public final fields: two ImageViews and eight
 * TextViews. Compared with the refund form binding in this package, the reason here is a TextView,
 * tvReason, not an EditText, and there is no title bar field; the other nine names match.
 * Instances come from the inflate overloads, which inflate R.layout.activity_apply_refund_detail
 * through ViewDataBinding.inflateInternal, or from bind on an existing root of that layout.
 * Overloads without a component argument fill in DataBindingUtil's default component first.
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
 * Holds the views of activity_apply_refund_detail that the screens reach by id.
 */
public abstract class ActivityApplyRefundDetailBinding extends androidx.databinding.ViewDataBinding {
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
  @NonNull
  public final android.widget.TextView tvReason;

  protected ActivityApplyRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView12,
      android.widget.ImageView imageView13,
      android.widget.TextView textView48,
      android.widget.TextView textView49,
      android.widget.TextView textView50,
      android.widget.TextView textView52,
      android.widget.TextView textView53,
      android.widget.TextView textView54,
      android.widget.TextView textView56,
      android.widget.TextView tvReason) {
    // Local field count 0: the base class has no observable objects to watch for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once; a subclass must pass views in this parameter order, which is by
    // field name.
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.tvReason = tvReason;
  }

  @NonNull
  public static ActivityApplyRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApplyRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityApplyRefundDetailBinding>inflateInternal(inflater, R.layout.activity_apply_refund_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityApplyRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApplyRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no parent layout parameters and the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityApplyRefundDetailBinding>inflateInternal(inflater, R.layout.activity_apply_refund_detail, null, false, component);
  }
  public static ActivityApplyRefundDetailBinding bind(@NonNull View view) {
    // Uses the component from DataBindingUtil.setDefaultComponent, or null if none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityApplyRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_apply_refund_detail layout inflated with data binding.
    return (ActivityApplyRefundDetailBinding)bind(component, view, R.layout.activity_apply_refund_detail);
  }
}
