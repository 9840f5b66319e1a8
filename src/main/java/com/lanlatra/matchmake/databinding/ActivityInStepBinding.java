/*
 * Exposes the twelve id'd views of activity_in_step as public final fields, so screens reach its
 * text, image, list and LineBreakLayout views without lookups. Instances come from the static
 * inflate or bind methods, which route to ViewDataBinding with this layout's id. The overloads
 * that take a component are deprecated, and the others fill in DataBindingUtil's default
 * component. The protected constructor takes the views positionally; a subclass calls it after
 * casting them from the mapped view array.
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
 * Holds the views of activity_in_step that the screens reach by id.
 */
public abstract class ActivityInStepBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView button3;
  @NonNull
  public final android.widget.ImageView ivMan;
  @NonNull
  public final android.widget.ImageView ivWoman;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblMatch;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblSame;
  @NonNull
  public final android.widget.LinearLayout llInstep;
  @NonNull
  public final android.widget.LinearLayout llSameOpinion;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSameResult;
  @NonNull
  public final android.widget.TextView tvManName;
  @NonNull
  public final android.widget.TextView tvPercent;
  @NonNull
  public final android.widget.TextView tvText;
  @NonNull
  public final android.widget.TextView tvWomanName;

  /**
   * Parameters arrive in the order the fields are declared here. Several share a type (five
   * TextViews, two ImageViews, two LineBreakLayouts, two LinearLayouts), so a swapped argument
   * still compiles and binds the wrong view to a field.
   */
  protected ActivityInStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button3,
      android.widget.ImageView ivMan,
      android.widget.ImageView ivWoman,
      com.lanlatra.matchmake.view.LineBreakLayout lblMatch,
      com.lanlatra.matchmake.view.LineBreakLayout lblSame,
      android.widget.LinearLayout llInstep,
      android.widget.LinearLayout llSameOpinion,
      androidx.recyclerview.widget.RecyclerView rvSameResult,
      android.widget.TextView tvManName,
      android.widget.TextView tvPercent,
      android.widget.TextView tvText,
      android.widget.TextView tvWomanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.lblMatch = lblMatch;
    this.lblSame = lblSame;
    this.llInstep = llInstep;
    this.llSameOpinion = llSameOpinion;
    this.rvSameResult = rvSameResult;
    this.tvManName = tvManName;
    this.tvPercent = tvPercent;
    this.tvText = tvText;
    this.tvWomanName = tvWomanName;
  }

  @NonNull
  public static ActivityInStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityInStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInStepBinding>inflateInternal(inflater, R.layout.activity_in_step, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityInStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result has no parent until the caller
    // attaches it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityInStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means LayoutInflater creates no layout parameters for the root; the
    // caller supplies them when adding the view.
    return ViewDataBinding.<ActivityInStepBinding>inflateInternal(inflater, R.layout.activity_in_step, null, false, component);
  }
  public static ActivityInStepBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityInStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_in_step layout inflated with data binding.
    return (ActivityInStepBinding)bind(component, view, R.layout.activity_in_step);
  }
}
