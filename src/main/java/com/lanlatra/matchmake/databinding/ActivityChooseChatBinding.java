/*
 * Supplies static factories that inflate activity_choose_chat or wrap an instance of it that
 * already exists. The binding has no view fields, because the layout exposes no views by id. Every
 * path ends in the data binding library's inflateInternal or bind for
 * R.layout.activity_choose_chat, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_choose_chat that the screens reach by id.
 */
public abstract class ActivityChooseChatBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding. The subclass passes 0 local fields because nothing is
   * observed.
   */
  protected ActivityChooseChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseChatBinding>inflateInternal(inflater, R.layout.activity_choose_chat, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and sets attachToRoot to false, so the root comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseChatBinding>inflateInternal(inflater, R.layout.activity_choose_chat, null, false, component);
  }
  /**
   * Wraps a view that was inflated earlier, using the default component.
   */
  public static ActivityChooseChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChooseChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_choose_chat layout inflated with data binding.
    return (ActivityChooseChatBinding)bind(component, view, R.layout.activity_choose_chat);
  }
}
