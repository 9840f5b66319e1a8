/*
 * Gives typed access to the btClean and btQuit TextViews and the rvMember and rvSimple
 * RecyclerViews of activity_group_detail, and provides static inflate and bind factories. The
 * overloads without a component obtain DataBindingUtil's default component and forward to their
 * counterparts. These call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_group_detail. A subclass supplies the four views through the protected
 * constructor, so the final fields hold them before the binding is returned.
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
 * Holds the views of activity_group_detail that the screens reach by id.
 */
public abstract class ActivityGroupDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btClean;
  @NonNull
  public final android.widget.TextView btQuit;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMember;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSimple;

  /**
   * Views arrive in field order: btClean, btQuit, rvMember, rvSimple. Each pair shares a type, so
   * passing them swapped would compile and bind the wrong view.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btClean,
      android.widget.TextView btQuit,
      androidx.recyclerview.widget.RecyclerView rvMember,
      androidx.recyclerview.widget.RecyclerView rvSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClean = btClean;
    this.btQuit = btQuit;
    this.rvMember = rvMember;
    this.rvSimple = rvSimple;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and continues in the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_group_detail and returns its binding. With attachToRoot
    // false the view is not added to root.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned view and
    // supply its layout parameters.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }
  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from activity_group_detail, using the
    // default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_group_detail layout inflated with data binding.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
