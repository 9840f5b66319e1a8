/*
 * Binds the item_label layout, whose only tracked view is the TextView tvLabel. Static factories
 * inflate the layout or wrap an existing view through ViewDataBinding keyed by
 * R.layout.item_label, using DataBindingUtil's default component when none is given.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

public abstract class ItemLabelBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Also the root view of the layout, since the subclass fills it from slot 0.
   */
  @NonNull
  public final android.widget.TextView tvLabel;
  /**
   * _localFieldCount is 0 as passed by the subclass, and tvLabel is stored as given.
   */
  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }
  /**
   * root supplies layout params, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
  }
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and no attach, handing the component to the subclass constructor.
   */
  @Deprecated
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, null, false, component);
  }
  /**
   * view must be a TextView root inflated from item_label, because that view becomes tvLabel.
   */
  public static ItemLabelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind picks the class for this layout id, and the cast relies on that mapping.
    return (ItemLabelBinding)bind(component, view, R.layout.item_label);
  }
}
