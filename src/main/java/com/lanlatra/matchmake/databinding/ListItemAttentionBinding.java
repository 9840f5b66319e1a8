/*
 * Gives typed access to the four views of list_item_attention that have ids; one of them is the
 * app's own HeadInfoLayout. The inflate overloads all reach inflateInternal with
 * R.layout.list_item_attention, and the bind overloads return the binding of a view that already
 * exists. A subclass supplies the views through the protected constructor, in parameter order.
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
 * Holds the views of list_item_attention that the screens reach by id.
 */
public abstract class ListItemAttentionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as HeadInfoLayout, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout;
  @NonNull
  public final android.widget.ImageView ivChoose;
  @NonNull
  public final android.widget.TextView tvAttention;
  @NonNull
  public final android.widget.TextView tvXin;

  /**
   * ivChoose is the only ImageView, but tvAttention and tvXin are both TextViews. Swapping those
   * two arguments still compiles and quietly exchanges the fields.
   */
  protected ListItemAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout,
      android.widget.ImageView ivChoose,
      android.widget.TextView tvAttention,
      android.widget.TextView tvXin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.ivChoose = ivChoose;
    this.tvAttention = tvAttention;
    this.tvXin = tvXin;
  }

  @NonNull
  public static ListItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared worker for the inflate overloads that take a parent; the cast target comes from the
    // type argument.
    return ViewDataBinding.<ListItemAttentionBinding>inflateInternal(inflater, R.layout.list_item_attention, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAttentionBinding>inflateInternal(inflater, R.layout.list_item_attention, null, false, component);
  }
  public static ListItemAttentionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_attention layout inflated with data binding.
    return (ListItemAttentionBinding)bind(component, view, R.layout.list_item_attention);
  }
}
