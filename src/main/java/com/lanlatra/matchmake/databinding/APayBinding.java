/*
 * Binding base for the a_pay layout, exposing twelve of its views as final fields, among them the
 * price and payment text views, an EasyRadioGroup and two views typed only as View. Screens get an
 * instance through inflate or bind; each path ends in the ViewDataBinding helpers with
 * R.layout.a_pay and casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones pass the caller's component
 * through unchanged.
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
 * Holds the views of a_pay that the screens reach by id.
 */
public abstract class APayBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView apPayment;
  /**
   * clickpay and plTvAgree are typed as plain View, so callers reach only View methods, such as
   * click listeners, without a cast.
   */
  @NonNull
  public final android.view.View clickpay;
  @NonNull
  public final com.lanlatra.matchmake.view.EasyRadioGroup erg;
  @NonNull
  public final android.widget.ImageView imageView13;
  @NonNull
  public final android.view.View plTvAgree;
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
  public final android.widget.TextView tvPrice;

  /**
   * Parameters come in alphabetical order of the field names, not in slot order.
   */
  protected APayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView apPayment,
      android.view.View clickpay,
      com.lanlatra.matchmake.view.EasyRadioGroup erg,
      android.widget.ImageView imageView13,
      android.view.View plTvAgree,
      android.widget.TextView textView48,
      android.widget.TextView textView49,
      android.widget.TextView textView50,
      android.widget.TextView textView52,
      android.widget.TextView textView53,
      android.widget.TextView textView54,
      android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apPayment = apPayment;
    this.clickpay = clickpay;
    this.erg = erg;
    this.imageView13 = imageView13;
    this.plTvAgree = plTvAgree;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.tvPrice = tvPrice;
  }

  /**
   * Most screens call this overload; it takes the default component.
   */
  @NonNull
  public static APayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static APayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root as well as sized against it.
    return ViewDataBinding.<APayBinding>inflateInternal(inflater, R.layout.a_pay, root, attachToRoot, component);
  }
  @NonNull
  public static APayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static APayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout params of the XML root are not applied and nothing is attached.
    return ViewDataBinding.<APayBinding>inflateInternal(inflater, R.layout.a_pay, null, false, component);
  }
  public static APayBinding bind(@NonNull View view) {
    // For a view already inflated from a_pay, with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static APayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a a_pay layout inflated with data binding.
    return (APayBinding)bind(component, view, R.layout.a_pay);
  }
}
