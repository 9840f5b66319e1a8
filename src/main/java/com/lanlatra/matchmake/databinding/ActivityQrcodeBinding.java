/*
 * Gives typed access to two ImageViews and two TextViews of activity_qrcode and creates or
 * attaches the binding for that layout. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the overload that takes one. That overload calls
 * inflateInternal or bind with R.layout.activity_qrcode. The four fields are final and are set
 * once, in parameter order, by the constructor.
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
 * Holds the views of activity_qrcode that the screens reach by id.
 */
public abstract class ActivityQrcodeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView11;
  @NonNull
  public final android.widget.ImageView ivQrcode;
  @NonNull
  public final android.widget.TextView textView30;
  @NonNull
  public final android.widget.TextView textView39;

  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView11,
      android.widget.ImageView ivQrcode,
      android.widget.TextView textView30,
      android.widget.TextView textView39) {
    // The observable field count goes to the base class before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Both pairs share a type, so a subclass that swaps imageView11 with ivQrcode, or textView30
    // with textView39, passes every cast and still gets the wrong view in each field.
    this.imageView11 = imageView11;
    this.ivQrcode = ivQrcode;
    this.textView30 = textView30;
    this.textView39 = textView39;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the given root and attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }
  public static ActivityQrcodeBinding bind(@NonNull View view) {
    // The cast in the overload below only holds for a view inflated from activity_qrcode.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_qrcode layout inflated with data binding.
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
