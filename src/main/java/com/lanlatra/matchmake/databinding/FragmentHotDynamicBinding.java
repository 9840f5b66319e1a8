/*
 * Gives typed access to the eleven views of the fragment_hot_dynamic layout that carry ids, and
 * offers static ways to obtain such a binding. Callers either inflate the layout through one of
 * four inflate overloads or wrap an already inflated root through bind. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_hot_dynamic. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The constructor only stores view
 * references that a subclass has already located, which is why it is protected.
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
 * Holds the views of fragment_hot_dynamic that the screens reach by id.
 */
public abstract class FragmentHotDynamicBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout abl;
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlActivity;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout ctlDynamic;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.LinearLayout llCtlActivity;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActivity;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPartner;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopic;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
  @NonNull
  public final android.widget.TextView tvActivityMore;
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpDynamic;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The views arrive already resolved and are stored unchanged, so each field is only as non-null
   * as the argument the subclass passes.
   */
  protected FragmentHotDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout abl,
      com.flyco.tablayout.CommonTabLayout ctlActivity,
      com.flyco.tablayout.SlidingTabLayout ctlDynamic,
      android.view.View divider,
      android.widget.LinearLayout llCtlActivity,
      androidx.recyclerview.widget.RecyclerView rvActivity,
      androidx.recyclerview.widget.RecyclerView rvPartner,
      androidx.recyclerview.widget.RecyclerView rvTopic,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
      android.widget.TextView tvActivityMore,
      androidx.viewpager.widget.ViewPager vpDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.ctlActivity = ctlActivity;
    this.ctlDynamic = ctlDynamic;
    this.divider = divider;
    this.llCtlActivity = llCtlActivity;
    this.rvActivity = rvActivity;
    this.rvPartner = rvPartner;
    this.rvTopic = rvTopic;
    this.srl = srl;
    this.tvActivityMore = tvActivityMore;
    this.vpDynamic = vpDynamic;
  }

  /**
   * Inflates a fresh fragment_hot_dynamic layout. When attachToRoot is false, root only supplies
   * layout parameters and the returned binding's root view is not added to it.
   */
  @NonNull
  public static FragmentHotDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated. It hands the layout id to inflateInternal, which inflates
   * fragment_hot_dynamic and returns its binding. component is used in place of the default
   * binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentHotDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotDynamicBinding>inflateInternal(inflater, R.layout.fragment_hot_dynamic, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until one
   * adds it.
   */
  @NonNull
  public static FragmentHotDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentHotDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotDynamicBinding>inflateInternal(inflater, R.layout.fragment_hot_dynamic, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_hot_dynamic, using the default binding component.
   */
  public static FragmentHotDynamicBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentHotDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_hot_dynamic layout inflated with data binding.
    return (FragmentHotDynamicBinding)bind(component, view, R.layout.fragment_hot_dynamic);
  }
}
