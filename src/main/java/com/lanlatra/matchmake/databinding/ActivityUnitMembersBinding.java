/*
 * Exposes the three id'd views of activity_unit_members as final public fields: a number entry
 * field, a sliding tab strip and a ViewPager. Static inflate and bind factories produce or attach
 * a binding. Each overload without a component passes DataBindingUtil's default to a deprecated
 * overload, which does the work with R.layout.activity_unit_members. The fields are set once, by
 * the constructor that ActivityUnitMembersBindingImpl calls.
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
 * Holds the views of activity_unit_members that the screens reach by id.
 */
public abstract class ActivityUnitMembersBinding extends androidx.databinding.ViewDataBinding {
  /**
   * EditText with id et_num; ActivityUnitMembersBindingImpl fills it from slot 3.
   */
  @NonNull
  public final android.widget.EditText etNum;
  /**
   * SlidingTabLayout from the flyco library, id stl, slot 1.
   */
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout stl;
  /**
   * ViewPager with id vp, slot 2.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  /**
   * The parameter order here fixes the order in which ActivityUnitMembersBindingImpl must pass its
   * slots.
   */
  protected ActivityUnitMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNum,
      com.flyco.tablayout.SlidingTabLayout stl,
      androidx.viewpager.widget.ViewPager vp) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.stl = stl;
    this.vp = vp;
  }

  @NonNull
  public static ActivityUnitMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityUnitMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root is used only to build the layout
    // parameters of the returned view.
    return ViewDataBinding.<ActivityUnitMembersBinding>inflateInternal(inflater, R.layout.activity_unit_members, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityUnitMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityUnitMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, and attachToRoot is false.
    return ViewDataBinding.<ActivityUnitMembersBinding>inflateInternal(inflater, R.layout.activity_unit_members, null, false, component);
  }
  public static ActivityUnitMembersBinding bind(@NonNull View view) {
    // Attaches to an already inflated root, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUnitMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_unit_members layout inflated with data binding.
    return (ActivityUnitMembersBinding)bind(component, view, R.layout.activity_unit_members);
  }
}
