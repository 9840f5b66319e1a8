/*
 * Exposes the fragmentContainer FrameLayout and the TitleBar of activity_fragment, and provides
 * static inflate and bind factories. The overloads without a component fetch DataBindingUtil's
 * default component and delegate. All of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_fragment. The fields are assigned once, through the
 * protected constructor, by a subclass that found the views in the inflated tree.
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
 * Holds the views of activity_fragment that the screens reach by id.
 */
public abstract class ActivityFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * Parameter order is fragmentContainer then titleBar; the subclass reads them from slots 2 and 1
   * respectively.
   */
  protected ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise identical to the component overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_fragment. If attachToRoot is true the new view is added to root, otherwise
    // root only provides layout parameters.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached root without parent-based layout parameters.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, null, false, component);
  }
  public static ActivityFragmentBinding bind(@NonNull View view) {
    // The view must already be the root of an activity_fragment hierarchy; the default component
    // is used.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_fragment layout inflated with data binding.
    return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
  }
}
