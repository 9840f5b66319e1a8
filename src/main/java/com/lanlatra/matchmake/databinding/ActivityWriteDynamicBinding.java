/*
 * Gives typed access to the activity_write_dynamic layout: a ConstraintLayout, a text box, two
 * RecyclerViews, five TextViews, the app's TitleBar, three plain Views, and a nested binding for
 * an included item_label_del layout. Subclasses hand all fourteen members to the constructor,
 * which stores them in final fields, so each is fixed for the life of the binding. The overloads
 * that take no component fetch the default binding component and delegate to those that do, which
 * inflate or bind by the layout id.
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
 * Holds the views of activity_write_dynamic that the screens reach by id.
 */
public abstract class ActivityWriteDynamicBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl;
  @NonNull
  public final android.widget.EditText etContent;
  /**
   * A binding rather than a view: the included layout has its own binding object, and its views
   * are reached through it.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.ItemLabelDelBinding include4;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotTopic;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPics;
  @NonNull
  public final android.widget.TextView textView13;
  @NonNull
  public final android.widget.TextView textView14;
  @NonNull
  public final android.widget.TextView textView15;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar4;
  @NonNull
  public final android.widget.TextView tvLength;
  @NonNull
  public final android.widget.TextView tvLocation;
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View view;
  @NonNull
  public final android.view.View view1;
  @NonNull
  public final android.view.View view2;

  /**
   * Arguments come in alphabetical order by field name, not in layout order, so a subclass must
   * match each slot to the right parameter by position.
   */
  protected ActivityWriteDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl,
      android.widget.EditText etContent,
      com.lanlatra.matchmake.databinding.ItemLabelDelBinding include4,
      androidx.recyclerview.widget.RecyclerView rvHotTopic,
      androidx.recyclerview.widget.RecyclerView rvPics,
      android.widget.TextView textView13,
      android.widget.TextView textView14,
      android.widget.TextView textView15,
      com.lanlatra.matchmake.view.TitleBar titleBar4,
      android.widget.TextView tvLength,
      android.widget.TextView tvLocation,
      android.view.View view,
      android.view.View view1,
      android.view.View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.etContent = etContent;
    // The base class is not told about the included binding here; linking it as a child is left to
    // the subclass.
    this.include4 = include4;
    this.rvHotTopic = rvHotTopic;
    this.rvPics = rvPics;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.titleBar4 = titleBar4;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityWriteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout params be built for that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWriteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteDynamicBinding>inflateInternal(inflater, R.layout.activity_write_dynamic, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityWriteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWriteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteDynamicBinding>inflateInternal(inflater, R.layout.activity_write_dynamic, null, false, component);
  }
  public static ActivityWriteDynamicBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWriteDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_write_dynamic layout inflated with data binding.
    return (ActivityWriteDynamicBinding)bind(component, view, R.layout.activity_write_dynamic);
  }
}
