/*
 * Binding for a list item that wraps an included list_item_character_test layout and exposes one
 * bindable value, data1. The included layout arrives as its own binding object, include2, so
 * callers reach its views through it. The subclass implements setData1, which stores the value
 * into mData1 and schedules a rebind, while getData1 only returns that field. The static inflate
 * and bind overloads resolve to ViewDataBinding with R.layout.list_item_user_character_test.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

/**
 * Holds the views of list_item_user_character_test that the screens reach by id.
 */
public abstract class ListItemUserCharacterTestBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is a nested binding rather than a view, created for the include in the layout.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.ListItemCharacterTestBinding include2;

  /**
   * Bindable gives data1 its BR id; only setData1 in the subclass writes this field, so it is null
   * until that is called.
   */
  @Bindable
  protected com.lanlatra.matchmake.bean.CharacterTestResultBean mData1;

  protected ListItemUserCharacterTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.databinding.ListItemCharacterTestBinding include2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include2 = include2;
  }

  /**
   * Abstract so the concrete binding can set its dirty flag and notify observers as part of the
   * write.
   */
  public abstract void setData1(@Nullable com.lanlatra.matchmake.bean.CharacterTestResultBean data1);

  @Nullable
  public com.lanlatra.matchmake.bean.CharacterTestResultBean getData1() {
    return mData1;
  }

  @NonNull
  public static ListItemUserCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUserCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUserCharacterTestBinding>inflateInternal(inflater, R.layout.list_item_user_character_test, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemUserCharacterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemUserCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUserCharacterTestBinding>inflateInternal(inflater, R.layout.list_item_user_character_test, null, false, component);
  }
  public static ListItemUserCharacterTestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemUserCharacterTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_user_character_test layout inflated with data binding.
    return (ListItemUserCharacterTestBinding)bind(component, view, R.layout.list_item_user_character_test);
  }
}
