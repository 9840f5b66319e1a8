/*
 * Declares the five views of list_item_character_test that callers reach directly, plus static
 * factories that inflate the layout or attach to an existing tree. The fields are final and set
 * once in the constructor, in the order the concrete subclass passes them. The layout has no
 * variables, so the class exposes views only. The factory overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones that accept one.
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
 * Holds the views of list_item_character_test that the screens reach by id.
 */
public abstract class ListItemCharacterTestBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView6;
  @NonNull
  public final android.widget.TextView textView26;
  @NonNull
  public final android.widget.TextView textView28;
  @NonNull
  public final android.widget.TextView textView34;
  @NonNull
  public final android.widget.TextView textView35;

  /**
   * Parameters must arrive in the same order as the fields. Four of them are TextViews, so passing
   * two of those in swapped order still compiles but puts the wrong view behind a field.
   */
  protected ListItemCharacterTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView6,
      android.widget.TextView textView26,
      android.widget.TextView textView28,
      android.widget.TextView textView34,
      android.widget.TextView textView35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  /**
   * In an adapter, pass the list's parent with attachToRoot false: the root then gets layout
   * params from the parent without being added to it.
   */
  @NonNull
  public static ListItemCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCharacterTestBinding>inflateInternal(inflater, R.layout.list_item_character_test, root, attachToRoot, component);
  }
  /**
   * The root is inflated with no parent, so its layout_ attributes are not applied until it is
   * attached somewhere.
   */
  @NonNull
  public static ListItemCharacterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemCharacterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCharacterTestBinding>inflateInternal(inflater, R.layout.list_item_character_test, null, false, component);
  }
  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app installs one.
   */
  public static ListItemCharacterTestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemCharacterTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_character_test layout inflated with data binding.
    return (ListItemCharacterTestBinding)bind(component, view, R.layout.list_item_character_test);
  }
}
