/*
 * Exposes the two LineBreakLayouts, the etutTvTagsnum TextView, the rvTags RecyclerView and the
 * TitleBar of activity_edit_tags as final fields, and provides static factories for the binding.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_edit_tags. The overloads without a component first fetch DataBindingUtil's
 * default component. bind goes through ViewDataBinding.bind and casts the result. A subclass such
 * as ActivityEditTagsBindingImpl supplies the views through the protected constructor, so the
 * fields are set before any caller sees the binding.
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
 * Holds the views of activity_edit_tags that the screens reach by id.
 */
public abstract class ActivityEditTagsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout etutLlTags;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout etutLlTagslist;
  @NonNull
  public final android.widget.TextView etutTvTagsnum;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTags;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * The five views arrive in field order, which is alphabetical here. Callers must match this
   * order when passing views from their slot array, since two LineBreakLayouts share a type and a
   * swap would still compile.
   */
  protected ActivityEditTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.LineBreakLayout etutLlTags,
      com.lanlatra.matchmake.view.LineBreakLayout etutLlTagslist,
      android.widget.TextView etutTvTagsnum,
      androidx.recyclerview.widget.RecyclerView rvTags,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etutLlTags = etutLlTags;
    this.etutLlTagslist = etutLlTagslist;
    this.etutTvTagsnum = etutTvTagsnum;
    this.rvTags = rvTags;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then follows the component overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_tags under root. When attachToRoot is false, root is used
    // only for layout parameters.
    return ViewDataBinding.<ActivityEditTagsBinding>inflateInternal(inflater, R.layout.activity_edit_tags, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityEditTagsBinding>inflateInternal(inflater, R.layout.activity_edit_tags, null, false, component);
  }
  public static ActivityEditTagsBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_edit_tags, and returns the binding for that
    // view through the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_edit_tags layout inflated with data binding.
    return (ActivityEditTagsBinding)bind(component, view, R.layout.activity_edit_tags);
  }
}
