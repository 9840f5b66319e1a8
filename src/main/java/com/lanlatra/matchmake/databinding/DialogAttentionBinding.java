/*
 * Gives typed access to the dialog_attention layout: an ImageView and three TextViews, tvLeft,
 * tvRight and tvTitle. The subclass passes these four views into the constructor, which stores
 * them in final fields, so each is fixed for the life of the binding. Overloads without a
 * component fetch the default binding component and delegate to the ones that take it, which
 * inflate or bind by the layout id.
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
 * Holds the views of dialog_attention that the screens reach by id.
 */
public abstract class DialogAttentionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView2;
  @NonNull
  public final android.widget.TextView tvLeft;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The three TextViews share a type, so their order here, tvLeft, tvRight, tvTitle, is the only
   * thing tying each to its field; a subclass that swapped two would compile and bind the wrong
   * view.
   */
  protected DialogAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView2,
      android.widget.TextView tvLeft,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAttentionBinding>inflateInternal(inflater, R.layout.dialog_attention, root, attachToRoot, component);
  }
  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the root unattached.
    return ViewDataBinding.<DialogAttentionBinding>inflateInternal(inflater, R.layout.dialog_attention, null, false, component);
  }
  public static DialogAttentionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_attention layout inflated with data binding.
    return (DialogAttentionBinding)bind(component, view, R.layout.dialog_attention);
  }
}
