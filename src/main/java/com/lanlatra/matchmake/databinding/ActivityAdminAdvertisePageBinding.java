/*
 * Carries typed references to the three id'd views of activity_admin_advertise_page, plus static
 * factories. inflate builds the layout through inflateInternal, and bind wraps an already inflated
 * view. The overloads without a component argument pass the default component from DataBindingUtil
 * on to the deprecated overloads that take one. The concrete subclass fills each final field once
 * through the protected constructor.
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
 * Holds the views of activity_admin_advertise_page that the screens reach by id.
 */
public abstract class ActivityAdminAdvertisePageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView asTvTime;
  /**
   * A Banner from the pager2banner library, set once by the constructor like the other fields.
   */
  @NonNull
  public final com.to.aboomy.pager2banner.Banner banner;
  @NonNull
  public final android.widget.TextView jump;

  /**
   * The subclass passes 0 for _localFieldCount; the views arrive as asTvTime, banner, jump.
   */
  protected ActivityAdminAdvertisePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView asTvTime,
      com.to.aboomy.pager2banner.Banner banner,
      android.widget.TextView jump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asTvTime = asTvTime;
    this.banner = banner;
    this.jump = jump;
  }

  /**
   * attachToRoot decides whether the new layout is added to root or root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityAdminAdvertisePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdminAdvertisePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminAdvertisePageBinding>inflateInternal(inflater, R.layout.activity_admin_advertise_page, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, by way of the component overload.
   */
  @NonNull
  public static ActivityAdminAdvertisePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdminAdvertisePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminAdvertisePageBinding>inflateInternal(inflater, R.layout.activity_admin_advertise_page, null, false, component);
  }
  /**
   * Wraps an existing activity_admin_advertise_page root with the default component.
   */
  public static ActivityAdminAdvertisePageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAdminAdvertisePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_admin_advertise_page layout inflated with data binding.
    return (ActivityAdminAdvertisePageBinding)bind(component, view, R.layout.activity_admin_advertise_page);
  }
}
