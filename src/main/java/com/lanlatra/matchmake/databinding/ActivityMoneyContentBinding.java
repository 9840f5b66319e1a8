/*
 * Gives typed access to the single text view of activity_money_content and creates or attaches the
 * binding for that layout. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the matching overload that takes one. That overload calls
 * inflateInternal or bind with R.layout.activity_money_content. The tvMoneyContent field is final
 * and is set once by the constructor.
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
 * Holds the views of activity_money_content that the screens reach by id.
 */
public abstract class ActivityMoneyContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMoneyContent;

  protected ActivityMoneyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMoneyContent) {
    // The base class gets the observable field count before the view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoneyContent = tvMoneyContent;
  }

  @NonNull
  public static ActivityMoneyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMoneyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivityMoneyContentBinding>inflateInternal(inflater, R.layout.activity_money_content, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMoneyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMoneyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree without parent layout parameters.
    return ViewDataBinding.<ActivityMoneyContentBinding>inflateInternal(inflater, R.layout.activity_money_content, null, false, component);
  }
  public static ActivityMoneyContentBinding bind(@NonNull View view) {
    // The cast in the overload below only holds for a view inflated from activity_money_content.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMoneyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_money_content layout inflated with data binding.
    return (ActivityMoneyContentBinding)bind(component, view, R.layout.activity_money_content);
  }
}
