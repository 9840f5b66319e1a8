/*
 * Typed references for the item_label_del layout: a root LinearLayout holding a TextView and an
 * ImageView. Static factories inflate the layout or attach to an existing root through
 * ViewDataBinding keyed by R.layout.item_label_del, with DataBindingUtil's default component when
 * none is passed.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

public abstract class ItemLabelDelBinding extends androidx.databinding.ViewDataBinding {
  /**
   * An ImageView found by the id iv_cha.
   */
  @NonNull
  public final android.widget.ImageView ivCha;
  /**
   * The layout's root; the subclass fills it from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout linearLabel;
  @NonNull
  public final android.widget.TextView tvLabel;
  /**
   * View arguments follow field order (ivCha, linearLabel, tvLabel), and _localFieldCount is 0
   * from the subclass.
   */
  protected ItemLabelDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCha, android.widget.LinearLayout linearLabel,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCha = ivCha;
    this.linearLabel = linearLabel;
    this.tvLabel = tvLabel;
  }
  /**
   * When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ItemLabelDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLabelDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelDelBinding>inflateInternal(inflater, R.layout.item_label_del, root, attachToRoot, component);
  }
  @NonNull
  public static ItemLabelDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and hands the component to the subclass constructor.
   */
  @Deprecated
  @NonNull
  public static ItemLabelDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLabelDelBinding>inflateInternal(inflater, R.layout.item_label_del, null, false, component);
  }
  /**
   * view must be the LinearLayout root of an item_label_del tree.
   */
  public static ItemLabelDelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemLabelDelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type.
    return (ItemLabelDelBinding)bind(component, view, R.layout.item_label_del);
  }
}
