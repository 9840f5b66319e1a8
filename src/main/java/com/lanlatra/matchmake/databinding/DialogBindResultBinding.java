/*
 * Exposes five views of dialog_bind_result as final fields: two ImageViews and three TextViews. It
 * also offers static factories that inflate the layout or attach to a view already inflated from
 * it. Overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass the dialog_bind_result layout id to the data
 * binding library. The subclass provides the view references through the protected constructor, in
 * its parameter order.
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
 * Holds the views of dialog_bind_result that the screens reach by id.
 */
public abstract class DialogBindResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView2;
  @NonNull
  public final android.widget.ImageView imageView22;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow field order, so the subclass must pass imageView2 before imageView22, then
   * the three TextViews.
   */
  protected DialogBindResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView2,
      android.widget.ImageView imageView22,
      android.widget.TextView tvContent,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true. When it is false,
    // LayoutInflater uses a non-null root only for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout and the binding the library builds for it.
    return ViewDataBinding.<DialogBindResultBinding>inflateInternal(inflater, R.layout.dialog_bind_result, root, attachToRoot, component);
  }
  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindResultBinding>inflateInternal(inflater, R.layout.dialog_bind_result, null, false, component);
  }
  public static DialogBindResultBinding bind(@NonNull View view) {
    // Fills in the default component, the same one the inflate overloads use.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogBindResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_bind_result layout inflated with data binding.
    return (DialogBindResultBinding)bind(component, view, R.layout.dialog_bind_result);
  }
}
