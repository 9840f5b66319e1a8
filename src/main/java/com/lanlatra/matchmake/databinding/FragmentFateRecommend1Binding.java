/*
 * Declares the typed view fields of fragment_fate_recommend1, including the binding of an included
 * layout_web_error, along with the inflate and bind factories. Factories without a component
 * supply DataBindingUtil's default one and forward to the deprecated overload of the same shape.
 * That overload passes this layout id to inflateInternal or bind. A subclass constructor supplies
 * every view and the included binding once, and the fields do not change afterward.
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
 * Holds the views of fragment_fate_recommend1 that the screens reach by id.
 */
public abstract class FragmentFateRecommend1Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View icBigLike;
  @NonNull
  public final android.widget.ImageView imageView4;
  /**
   * This is a whole child binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.LayoutWebErrorBinding include;
  @NonNull
  public final android.widget.ImageView ivHelloBubble;
  @NonNull
  public final android.widget.TextView search;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecommend;
  @NonNull
  public final android.widget.TextView textView27;
  @NonNull
  public final android.widget.TextView textView6;
  @NonNull
  public final android.widget.TextView textView8;
  @NonNull
  public final android.view.View tvAttention;
  @NonNull
  public final android.widget.TextView tvSearch;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * The twelve parameters follow field-name order, from icBigLike through viewPager2. include sits
   * third because it sorts between imageView4 and ivHelloBubble. The five TextView parameters
   * share a type, so only the order keeps them apart.
   */
  protected FragmentFateRecommend1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View icBigLike,
      android.widget.ImageView imageView4,
      com.lanlatra.matchmake.databinding.LayoutWebErrorBinding include,
      android.widget.ImageView ivHelloBubble,
      android.widget.TextView search,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecommend,
      android.widget.TextView textView27,
      android.widget.TextView textView6,
      android.widget.TextView textView8,
      android.view.View tvAttention,
      android.widget.TextView tvSearch,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBigLike = icBigLike;
    this.imageView4 = imageView4;
    this.include = include;
    this.ivHelloBubble = ivHelloBubble;
    this.search = search;
    this.srlRecommend = srlRecommend;
    this.textView27 = textView27;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvAttention = tvAttention;
    this.tvSearch = tvSearch;
    this.viewPager2 = viewPager2;
  }

  /**
   * The inflated view takes root's layout parameters, and the tree is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentFateRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentFateRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFateRecommend1Binding>inflateInternal(inflater, R.layout.fragment_fate_recommend1, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the result is detached and takes no parent layout parameters.
   */
  @NonNull
  public static FragmentFateRecommend1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentFateRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFateRecommend1Binding>inflateInternal(inflater, R.layout.fragment_fate_recommend1, null, false, component);
  }
  /**
   * Wraps an already inflated view tree instead of inflating a new one.
   */
  public static FragmentFateRecommend1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFateRecommend1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_fate_recommend1 layout inflated with data binding.
    return (FragmentFateRecommend1Binding)bind(component, view, R.layout.fragment_fate_recommend1);
  }
}
