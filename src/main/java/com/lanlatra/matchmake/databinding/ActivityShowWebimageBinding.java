/*
 * Exposes the single id'd view of the activity_show_webimage layout, a ViewPager, as a final
 * field, and offers static factories that inflate that layout or bind to an already inflated root.
 * The component-free overloads take DataBindingUtil's default component and forward to the
 * component overloads, which pass R.layout.activity_show_webimage to ViewDataBinding.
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
 * Holds the views of activity_show_webimage that the screens reach by id.
 */
public abstract class ActivityShowWebimageBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once, from slot 1 in ActivityShowWebimageBindingImpl; it refers to the pager of the
   * hierarchy this binding was built on.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * _localFieldCount is the observed-field count for the base class;
   * ActivityShowWebimageBindingImpl passes 0.
   */
  protected ActivityShowWebimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShowWebimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so plain inflates share it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityShowWebimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the layout has no parent; with a parent, attachToRoot true adds the inflated
    // view to it.
    return ViewDataBinding.<ActivityShowWebimageBinding>inflateInternal(inflater, R.layout.activity_show_webimage, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityShowWebimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityShowWebimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityShowWebimageBinding>inflateInternal(inflater, R.layout.activity_show_webimage, null, false, component);
  }
  public static ActivityShowWebimageBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind forms check the view against this one
    // layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityShowWebimageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_show_webimage layout inflated with data binding.
    return (ActivityShowWebimageBinding)bind(component, view, R.layout.activity_show_webimage);
  }
}
