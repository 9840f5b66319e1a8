/*
 * Declares the view fields of activity_search_company, among them a search EditText, a
 * RecyclerView and a TitleBar, along with the static inflate and bind overloads that all resolve
 * to R.layout.activity_search_company.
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
 * Holds the views of activity_search_company that the screens reach by id.
 */
public abstract class ActivitySearchCompanyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.ImageView ivBg;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listCompany;
  /**
   * Typed as a plain View, so any subclass method needs a cast.
   */
  @NonNull
  public final android.view.View rootLinearLayout;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Parameters follow the alphabetical field order, etSearch through tvCancel. The subclass passes
   * each as a cast from its mapped slot, so reordering here requires the same change there.
   */
  protected ActivitySearchCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivBg,
      androidx.recyclerview.widget.RecyclerView listCompany,
      android.view.View rootLinearLayout,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBg = ivBg;
    this.listCompany = listCompany;
    this.rootLinearLayout = rootLinearLayout;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless one was set, and forwards.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false returns it detached, with root used only
    // for layout parameters.
    return ViewDataBinding.<ActivitySearchCompanyBinding>inflateInternal(inflater, R.layout.activity_search_company, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivitySearchCompanyBinding>inflateInternal(inflater, R.layout.activity_search_company, null, false, component);
  }
  public static ActivitySearchCompanyBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySearchCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_search_company layout inflated with data binding.
    return (ActivitySearchCompanyBinding)bind(component, view, R.layout.activity_search_company);
  }
}
