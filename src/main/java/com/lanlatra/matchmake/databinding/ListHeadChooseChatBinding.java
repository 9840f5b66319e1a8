/*
 * Gives typed access to the list_head_choose_chat layout, exposing its tvCreateChat view. The
 * inflate overloads all reach inflateInternal with R.layout.list_head_choose_chat. The bind
 * overloads return the binding of a view that is already inflated. The Impl subclass supplies the
 * view through the protected constructor.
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
 * Holds the views of list_head_choose_chat that the screens reach by id.
 */
public abstract class ListHeadChooseChatBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast to use the methods of any narrower widget; it is
   * final and set once in the constructor.
   */
  @NonNull
  public final android.view.View tvCreateChat;

  protected ListHeadChooseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View tvCreateChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateChat = tvCreateChat;
  }

  /**
   * Inflates against root with the default component. With attachToRoot false the view comes back
   * detached, and root only shapes its layout parameters.
   */
  @NonNull
  public static ListHeadChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListHeadChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListHeadChooseChatBinding>inflateInternal(inflater, R.layout.list_head_choose_chat, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and the default component; the result is not attached to anything.
   */
  @NonNull
  public static ListHeadChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListHeadChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListHeadChooseChatBinding>inflateInternal(inflater, R.layout.list_head_choose_chat, null, false, component);
  }
  public static ListHeadChooseChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListHeadChooseChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_head_choose_chat layout inflated with data binding.
    return (ListHeadChooseChatBinding)bind(component, view, R.layout.list_head_choose_chat);
  }
}
