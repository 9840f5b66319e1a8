/*
 * Exposes the four id'd views of activity_to_number as final public fields and provides static
 * factories that either inflate the layout or attach to an existing root. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads do the work through inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_to_number. The fields are filled once, by the constructor that
 * ActivityToNumberBindingImpl calls with the views it found.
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
 * Holds the views of activity_to_number that the screens reach by id.
 */
public abstract class ActivityToNumberBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Tab strip from the flyco tablayout library, the view with id ctl_layout.
   */
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlLayout;
  /**
   * Text field with id et_search.
   */
  @NonNull
  public final android.widget.EditText etSearch;
  /**
   * List view with id rv_number_list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNumberList;
  /**
   * SmartRefreshLayout container with id srl.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  protected ActivityToNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.CommonTabLayout ctlLayout,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView rvNumberList,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    // _localFieldCount is how many observable fields the binding tracks;
    // ActivityToNumberBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlLayout = ctlLayout;
    this.etSearch = etSearch;
    this.rvNumberList = rvNumberList;
    this.srl = srl;
  }

  @NonNull
  public static ActivityToNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityToNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToNumberBinding>inflateInternal(inflater, R.layout.activity_to_number, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityToNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityToNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityToNumberBinding>inflateInternal(inflater, R.layout.activity_to_number, null, false, component);
  }
  public static ActivityToNumberBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityToNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_to_number layout inflated with data binding.
    return (ActivityToNumberBinding)bind(component, view, R.layout.activity_to_number);
  }
}
