/*
 * Exposes the eleven id'd views of activity_topic_detail as final public fields: two images, a
 * scroll container, a title bar layout and seven text views. Static factories inflate the layout
 * or attach to an existing root. The overloads without a component supply DataBindingUtil's
 * default one and delegate to the deprecated overloads, which call inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_topic_detail. The fields are assigned exactly once,
 * in the constructor that ActivityTopicDetailBindingImpl calls with the views it found.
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
 * Holds the views of activity_topic_detail that the screens reach by id.
 */
public abstract class ActivityTopicDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * ImageView with id imageView10; ActivityTopicDetailBindingImpl takes it from slot 7.
   */
  @NonNull
  public final android.widget.ImageView imageView10;
  /**
   * ImageView with id imageView9, slot 6.
   */
  @NonNull
  public final android.widget.ImageView imageView9;
  /**
   * NestedScrollView with id nsv, slot 9.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nsv;
  /**
   * RelativeLayout with id rl_title, slot 8.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  /**
   * TextView with id textView10, slot 2.
   */
  @NonNull
  public final android.widget.TextView textView10;
  @NonNull
  public final android.widget.TextView textView11;
  /**
   * TextView with id tv_anonymous, slot 11.
   */
  @NonNull
  public final android.widget.TextView tvAnonymous;
  @NonNull
  public final android.widget.TextView tvIntroduce;
  @NonNull
  public final android.widget.TextView tvNumber;
  /**
   * TextView with id tv_realname, slot 10.
   */
  @NonNull
  public final android.widget.TextView tvRealname;
  /**
   * TextView with id tv_title, slot 1.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameters are in the same order as the fields, so a caller must pass the views in exactly
   * this order; two ImageViews or seven TextViews swapped would still compile.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView10,
      android.widget.ImageView imageView9,
      androidx.core.widget.NestedScrollView nsv,
      android.widget.RelativeLayout rlTitle,
      android.widget.TextView textView10,
      android.widget.TextView textView11,
      android.widget.TextView tvAnonymous,
      android.widget.TextView tvIntroduce,
      android.widget.TextView tvNumber,
      android.widget.TextView tvRealname,
      android.widget.TextView tvTitle) {
    // ActivityTopicDetailBindingImpl passes 0 here, since the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.nsv = nsv;
    this.rlTitle = rlTitle;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tvAnonymous = tvAnonymous;
    this.tvIntroduce = tvIntroduce;
    this.tvNumber = tvNumber;
    this.tvRealname = tvRealname;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as it is created.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }
  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // Binds to an already inflated root using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_topic_detail layout inflated with data binding.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
