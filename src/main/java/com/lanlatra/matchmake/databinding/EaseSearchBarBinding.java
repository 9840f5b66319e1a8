/*
 * Gives typed access to a view tree inflated from the ease_search_bar layout, which exposes no
 * views as fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ease_search_bar. Each bind overload ends in ViewDataBinding.bind with the same layout
 * id. The shorter forms fill in DataBindingUtil's default component, and the concrete subclass
 * supplies the binding behaviour.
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
 * Holds the views of ease_search_bar that the screens reach by id.
 */
public abstract class EaseSearchBarBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The count is handed unchanged to the superclass; the subclass passes 0 because this layout has
   * no observable fields to watch.
   */
  protected EaseSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EaseSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both entry points inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EaseSearchBarBinding>inflateInternal(inflater, R.layout.ease_search_bar, root, attachToRoot, component);
  }
  @NonNull
  public static EaseSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EaseSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent, and the caller must attach the returned root view itself.
    return ViewDataBinding.<EaseSearchBarBinding>inflateInternal(inflater, R.layout.ease_search_bar, null, false, component);
  }
  public static EaseSearchBarBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EaseSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ease_search_bar layout inflated with data binding.
    return (EaseSearchBarBinding)bind(component, view, R.layout.ease_search_bar);
  }
}
