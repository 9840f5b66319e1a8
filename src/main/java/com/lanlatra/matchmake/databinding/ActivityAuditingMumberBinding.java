/*
 * Supplies static factories that inflate activity_auditing_mumber or wrap a view of it that was
 * already inflated. The returned binding has no view fields, because the layout exposes no views
 * by id. Each path ends in the data binding library's inflateInternal or bind for
 * R.layout.activity_auditing_mumber. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_auditing_mumber that the screens reach by id.
 */
public abstract class ActivityAuditingMumberBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding. The concrete subclass passes 0 as the local field count,
   * since nothing is observed.
   */
  protected ActivityAuditingMumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAuditingMumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAuditingMumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditingMumberBinding>inflateInternal(inflater, R.layout.activity_auditing_mumber, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and with attachToRoot false, so the root comes back detached for the
   * caller to add.
   */
  @NonNull
  public static ActivityAuditingMumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAuditingMumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditingMumberBinding>inflateInternal(inflater, R.layout.activity_auditing_mumber, null, false, component);
  }
  /**
   * Wraps a view that was inflated earlier, using the default component.
   */
  public static ActivityAuditingMumberBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAuditingMumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_auditing_mumber layout inflated with data binding.
    return (ActivityAuditingMumberBinding)bind(component, view, R.layout.activity_auditing_mumber);
  }
}
