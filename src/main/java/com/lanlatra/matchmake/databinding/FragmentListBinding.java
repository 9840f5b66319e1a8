/*
 * Gives typed access to ten views of fragment_list, among them a RecyclerView, the
 * SmartRefreshLayout wrapping content, a NestedScrollView and a HeadInfoLayout. A binding is
 * obtained in one of two ways. One is inflating through overloads that all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_list. The other is binding an existing
 * root through bind. Overloads that take no component use DataBindingUtil.getDefaultComponent(),
 * so most callers need only the shorter forms. The constructor is protected and just stores views
 * that a subclass has already located.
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
 * Holds the views of fragment_list that the screens reach by id.
 */
public abstract class FragmentListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl;
  @NonNull
  public final com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout;
  @NonNull
  public final android.view.View include2;
  @NonNull
  public final android.widget.ImageView ivEmptyIcon;
  @NonNull
  public final android.widget.ImageView ivTop;
  @NonNull
  public final android.widget.LinearLayout llTop;
  @NonNull
  public final androidx.core.widget.NestedScrollView nsvRv;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
  @NonNull
  public final android.widget.TextView tvAttention;

  /**
   * _localFieldCount is passed up so the base class can size its table of observed fields. The ten
   * views are then stored unchanged.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl,
      com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout,
      android.view.View include2,
      android.widget.ImageView ivEmptyIcon,
      android.widget.ImageView ivTop,
      android.widget.LinearLayout llTop,
      androidx.core.widget.NestedScrollView nsvRv,
      androidx.recyclerview.widget.RecyclerView rv,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
      android.widget.TextView tvAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.headLayout = headLayout;
    // include2 is held as a plain View, so code that needs a subtype method must cast it.
    this.include2 = include2;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivTop = ivTop;
    this.llTop = llTop;
    this.nsvRv = nsvRv;
    this.rv = rv;
    this.srl = srl;
    this.tvAttention = tvAttention;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view stays
   * detached.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated. It supplies R.layout.fragment_list to inflateInternal, using the given
   * component in place of the default.
   */
  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent; the caller must add the root view to a container itself.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }
  /**
   * Wraps a root already inflated from fragment_list, with the default component.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_list layout inflated with data binding.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
