/*
 * Gives typed access to the three views in layout_activity_bubble that have ids: tvGoGroup,
 * tvShareActivity and tvTip. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, whose concrete binding finds the three views once and stores them in the final
 * fields through the constructor.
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
 * Holds the views of layout_activity_bubble that the screens reach by id.
 */
public abstract class LayoutActivityBubbleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The three fields are typed as plain View, so only View methods such as setOnClickListener or
   * setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View tvGoGroup;
  @NonNull
  public final android.view.View tvShareActivity;
  @NonNull
  public final android.view.View tvTip;

  /**
   * Views arrive in field order, and the concrete binding supplies each one from its mapped slot.
   */
  protected LayoutActivityBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View tvGoGroup,
      android.view.View tvShareActivity,
      android.view.View tvTip) {
    // The count passed up is the number of observable fields; the concrete binding uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoGroup = tvGoGroup;
    this.tvShareActivity = tvShareActivity;
    this.tvTip = tvTip;
  }

  @NonNull
  public static LayoutActivityBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutActivityBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<LayoutActivityBubbleBinding>inflateInternal(inflater, R.layout.layout_activity_bubble, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutActivityBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the caller must add it to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutActivityBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the one-argument overload, apart from the explicit component.
    return ViewDataBinding.<LayoutActivityBubbleBinding>inflateInternal(inflater, R.layout.layout_activity_bubble, null, false, component);
  }
  public static LayoutActivityBubbleBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutActivityBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_activity_bubble layout inflated with data binding.
    return (LayoutActivityBubbleBinding)bind(component, view, R.layout.layout_activity_bubble);
  }
}
