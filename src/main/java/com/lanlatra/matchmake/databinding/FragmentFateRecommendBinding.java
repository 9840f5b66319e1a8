/*
 * Declares the typed view fields of fragment_fate_recommend, among them a Banner and the binding
 * of an included layout_web_error, plus the factories that inflate or bind that layout. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * deprecated overload of the same shape, which passes this layout id on. The constructor sets
 * every field once, and subclasses supply the views.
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
 * Holds the views of fragment_fate_recommend that the screens reach by id.
 */
public abstract class FragmentFateRecommendBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.to.aboomy.pager2banner.Banner banner;
  @NonNull
  public final android.widget.ImageView imageView4;
  /**
   * Holds the included layout's binding; its views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.LayoutWebErrorBinding include;
  @NonNull
  public final android.widget.TextView search;
  @NonNull
  public final android.widget.TextView textView27;
  @NonNull
  public final android.widget.TextView textView6;
  @NonNull
  public final android.widget.TextView textView8;
  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Parameters follow field-name order, from banner through tvSearch. Five are TextView and one is
   * a nested binding, so a subclass must keep the order exactly.
   */
  protected FragmentFateRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.to.aboomy.pager2banner.Banner banner,
      android.widget.ImageView imageView4,
      com.lanlatra.matchmake.databinding.LayoutWebErrorBinding include,
      android.widget.TextView search,
      android.widget.TextView textView27,
      android.widget.TextView textView6,
      android.widget.TextView textView8,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView4 = imageView4;
    this.include = include;
    this.search = search;
    this.textView27 = textView27;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvSearch = tvSearch;
  }

  /**
   * root supplies layout parameters, and the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentFateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentFateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFateRecommendBinding>inflateInternal(inflater, R.layout.fragment_fate_recommend, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static FragmentFateRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is passed through untyped, as Object, to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentFateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFateRecommendBinding>inflateInternal(inflater, R.layout.fragment_fate_recommend, null, false, component);
  }
  /**
   * Binds a view tree that is already inflated.
   */
  public static FragmentFateRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFateRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_fate_recommend layout inflated with data binding.
    return (FragmentFateRecommendBinding)bind(component, view, R.layout.fragment_fate_recommend);
  }
}
