/*
 * Exposes the head image and four text views of list_item_dynamic_comment as public final fields,
 * and provides factories that inflate the layout or bind an existing root. The layout declares no
 * variables, so callers set text and images on these views themselves. The factory overloads
 * without a component parameter look up DataBindingUtil's default component and pass it to the
 * deprecated overloads that take one.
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
 * Holds the views of list_item_dynamic_comment that the screens reach by id.
 */
public abstract class ListItemDynamicCommentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHead;
  @NonNull
  public final android.widget.TextView tvComment;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvPraiseCount;
  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Fields take the views in parameter order, and four of the five parameters are TextViews. A
   * caller that swaps two of them still compiles, and tvName and tvTime, for instance, would then
   * show each other's text.
   */
  protected ListItemDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHead,
      android.widget.TextView tvComment,
      android.widget.TextView tvName,
      android.widget.TextView tvPraiseCount,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
  }

  /**
   * The root's layout params come from the parent even when attachToRoot is false. With true, the
   * row is added to that parent at once, while RecyclerView adds rows itself.
   */
  @NonNull
  public static ListItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDynamicCommentBinding>inflateInternal(inflater, R.layout.list_item_dynamic_comment, root, attachToRoot, component);
  }
  /**
   * The row is created without a parent, so its layout_ width and height settings are ignored
   * until it is attached.
   */
  @NonNull
  public static ListItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDynamicCommentBinding>inflateInternal(inflater, R.layout.list_item_dynamic_comment, null, false, component);
  }
  /**
   * Uses DataBindingUtil's default component, null unless the app has set one.
   */
  public static ListItemDynamicCommentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemDynamicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_dynamic_comment layout inflated with data binding.
    return (ListItemDynamicCommentBinding)bind(component, view, R.layout.list_item_dynamic_comment);
  }
}
