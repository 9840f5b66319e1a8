/*
 * Holds the single ViewPager2 of activity_introduction_1 and provides static entry points to get a
 * binding for that layout. Inflate overloads without a component pass DataBindingUtil's default
 * one and end in inflateInternal with the layout id. Bind overloads resolve an existing view tree
 * in the same way and cast the result to this type.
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
 * Holds the views of activity_introduction_1 that the screens reach by id.
 */
public abstract class ActivityIntroduction1Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp2Intro;

  /**
   * vp2Intro is stored once and, being final, cannot be replaced, so code holding the binding
   * always sees the same pager.
   */
  protected ActivityIntroduction1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 vp2Intro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp2Intro = vp2Intro;
  }

  @NonNull
  public static ActivityIntroduction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityIntroduction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroduction1Binding>inflateInternal(inflater, R.layout.activity_introduction_1, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityIntroduction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityIntroduction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityIntroduction1Binding>inflateInternal(inflater, R.layout.activity_introduction_1, null, false, component);
  }
  public static ActivityIntroduction1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityIntroduction1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_introduction_1 layout inflated with data binding.
    return (ActivityIntroduction1Binding)bind(component, view, R.layout.activity_introduction_1);
  }
}
