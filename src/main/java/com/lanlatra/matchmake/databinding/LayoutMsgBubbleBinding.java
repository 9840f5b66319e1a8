/*
 * Gives typed access to the three views in layout_msg_bubble that have ids: tvGroupChat, tvQrcode
 * and tvScan. The static inflate and bind methods pass the layout resource to ViewDataBinding,
 * whose concrete binding finds these views once and hands them to the constructor, which stores
 * them in final fields.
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
 * Holds the views of layout_msg_bubble that the screens reach by id.
 */
public abstract class LayoutMsgBubbleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The fields are typed as plain View, so TextView-specific calls would need a cast; View methods
   * such as setOnClickListener work directly.
   */
  @NonNull
  public final android.view.View tvGroupChat;
  @NonNull
  public final android.view.View tvQrcode;
  @NonNull
  public final android.view.View tvScan;

  /**
   * Views arrive in field order (tvGroupChat, tvQrcode, tvScan), which differs from their slot
   * order in the concrete binding.
   */
  protected LayoutMsgBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View tvGroupChat,
      android.view.View tvQrcode,
      android.view.View tvScan) {
    // The field count given here is the number of observed fields; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupChat = tvGroupChat;
    this.tvQrcode = tvQrcode;
    this.tvScan = tvScan;
  }

  @NonNull
  public static LayoutMsgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutMsgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<LayoutMsgBubbleBinding>inflateInternal(inflater, R.layout.layout_msg_bubble, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutMsgBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add the returned root view to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutMsgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the one-argument overload, apart from the explicit component.
    return ViewDataBinding.<LayoutMsgBubbleBinding>inflateInternal(inflater, R.layout.layout_msg_bubble, null, false, component);
  }
  public static LayoutMsgBubbleBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutMsgBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_msg_bubble layout inflated with data binding.
    return (LayoutMsgBubbleBinding)bind(component, view, R.layout.layout_msg_bubble);
  }
}
