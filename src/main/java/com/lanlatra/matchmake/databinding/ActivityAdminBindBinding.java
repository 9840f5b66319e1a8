/*
 * Gives typed access to the two MySwitchView views of activity_admin_bind, along with static ways
 * to obtain the binding. inflate creates the layout through inflateInternal, and bind attaches to
 * a view already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take it. The final fields
 * are filled once, from the constructor that the concrete subclass calls.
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
 * Holds the views of activity_admin_bind that the screens reach by id.
 */
public abstract class ActivityAdminBindBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both switches share one type, so passing them in the wrong order would not fail a cast; the
   * subclass must keep each slot with its own field.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchViewQq;
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchViewWx;

  /**
   * _localFieldCount is 0 from the subclass; the Qq view is the first parameter.
   */
  protected ActivityAdminBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.MySwitchView switchViewQq,
      com.lanlatra.matchmake.view.MySwitchView switchViewWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchViewQq = switchViewQq;
    this.switchViewWx = switchViewWx;
  }

  /**
   * When attachToRoot is true, the layout joins root; when it is false, root only shapes the
   * layout parameters.
   */
  @NonNull
  public static ActivityAdminBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdminBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminBindBinding>inflateInternal(inflater, R.layout.activity_admin_bind, root, attachToRoot, component);
  }
  /**
   * With a null parent and no attachment, the layout stands alone.
   */
  @NonNull
  public static ActivityAdminBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAdminBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminBindBinding>inflateInternal(inflater, R.layout.activity_admin_bind, null, false, component);
  }
  /**
   * Looks up the binding for an existing activity_admin_bind root, using the default component.
   */
  public static ActivityAdminBindBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAdminBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_admin_bind layout inflated with data binding.
    return (ActivityAdminBindBinding)bind(component, view, R.layout.activity_admin_bind);
  }
}
