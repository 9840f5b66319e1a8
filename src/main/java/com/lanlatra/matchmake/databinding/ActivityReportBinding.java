/*
 * Declares the view fields of activity_report (two RecyclerViews, a TextView and a TitleBar) and
 * the static inflate and bind entry points that resolve to that layout id.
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
 * Holds the views of activity_report that the screens reach by id.
 */
public abstract class ActivityReportBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView reportEdit;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPics;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  /**
   * Fields are assigned in the same alphabetical order as the parameters, reportEdit to titleBar.
   * The subclass supplies each view from its mapped slot, so this order and its casts change
   * together.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView reportEdit,
      androidx.recyclerview.widget.RecyclerView reportList,
      androidx.recyclerview.widget.RecyclerView rvPics,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportEdit = reportEdit;
    this.reportList = reportList;
    this.rvPics = rvPics;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false keeps it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }
  public static ActivityReportBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_report layout inflated with data binding.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
