/*
 * Exposes the FrameLayout with id fl_error_item from fragment_conversation_list as a final field,
 * set once by the protected constructor from a view a subclass has already found. The static
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_conversation_list, and the bind overloads wrap an existing root. Overloads
 * lacking a component supply DataBindingUtil.getDefaultComponent.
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
 * Holds the views of fragment_conversation_list that the screens reach by id.
 */
public abstract class FragmentConversationListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flErrorItem;

  /**
   * FragmentConversationListBindingImpl passes 0 observable fields and the view from slot 1.
   */
  protected FragmentConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flErrorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flErrorItem = flErrorItem;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the new tree to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
  }
  public static FragmentConversationListBinding bind(@NonNull View view) {
    // Binds a view already inflated rather than inflating a new tree.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentConversationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_conversation_list layout inflated with data binding.
    return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
  }
}
