/*
 * Exposes the id'd views of fragment_attention as public final fields: an EditText and a TextView,
 * passed in once by a subclass constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_attention. Each bind overload ends in
 * ViewDataBinding.bind with that id, and the shorter forms supply DataBindingUtil's default
 * component.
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
 * Holds the views of fragment_attention that the screens reach by id.
 */
public abstract class FragmentAttentionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so the same EditText is returned for the binding's
   * whole life.
   */
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.TextView tvAttention;

  /**
   * Subclasses must pass etSearch first and then tvAttention; both are stored as given.
   */
  protected FragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.TextView tvAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvAttention = tvAttention;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in a container.
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, null, false, component);
  }
  public static FragmentAttentionBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_attention, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_attention layout inflated with data binding.
    return (FragmentAttentionBinding)bind(component, view, R.layout.fragment_attention);
  }
}
