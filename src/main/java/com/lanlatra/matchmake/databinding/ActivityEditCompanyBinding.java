/*
 * Exposes the activity_edit_company views that carry ids as public final fields, and holds the
 * CompanyItem bound to the layout's data variable. The subclass's constructor passes the mapped
 * views in, in the order of this constructor's parameters, and implements setData to schedule the
 * rebind. getData returns whatever was last set, or null before that. The static inflate and bind
 * methods create or attach the binding for this one layout, defaulting to the shared
 * DataBindingComponent.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

/**
 * Holds the views of activity_edit_company that the screens reach by id.
 */
public abstract class ActivityEditCompanyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Fields are sorted by name, and the constructor takes them in the same order. Several share a
   * type, such as aecTvIndustry and aecTvNum, so a swap in the subclass's argument list would
   * compile and put a view into the wrong field.
   */
  @NonNull
  public final android.widget.EditText aecEtDescription;
  @NonNull
  public final android.widget.ImageView aecIvIcon;
  @NonNull
  public final android.widget.LinearLayout aecLlLabel;
  @NonNull
  public final android.widget.TextView aecTvIndustry;
  @NonNull
  public final android.widget.TextView aecTvNum;
  @NonNull
  public final android.widget.TextView aecTvSize;
  @NonNull
  public final android.widget.TextView aecTvType;
  @NonNull
  public final android.widget.EditText arcEtAddressDetail;
  @NonNull
  public final android.widget.LinearLayout arcLlLocation;
  @NonNull
  public final android.widget.TextView arcTvLocation;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblCompanyTags;
  @NonNull
  public final android.widget.LinearLayout llCompanyLogo;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;

  @Bindable
  protected com.lanlatra.matchmake.bean.CompanyContent.CompanyItem mData;

  protected ActivityEditCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText aecEtDescription,
      android.widget.ImageView aecIvIcon,
      android.widget.LinearLayout aecLlLabel,
      android.widget.TextView aecTvIndustry,
      android.widget.TextView aecTvNum,
      android.widget.TextView aecTvSize,
      android.widget.TextView aecTvType,
      android.widget.EditText arcEtAddressDetail,
      android.widget.LinearLayout arcLlLocation,
      android.widget.TextView arcTvLocation,
      com.lanlatra.matchmake.view.LineBreakLayout lblCompanyTags,
      android.widget.LinearLayout llCompanyLogo,
      androidx.recyclerview.widget.RecyclerView rv,
      com.lanlatra.matchmake.view.TitleBar titleBar) {
    // _localFieldCount is how many observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aecEtDescription = aecEtDescription;
    this.aecIvIcon = aecIvIcon;
    this.aecLlLabel = aecLlLabel;
    this.aecTvIndustry = aecTvIndustry;
    this.aecTvNum = aecTvNum;
    this.aecTvSize = aecTvSize;
    this.aecTvType = aecTvType;
    this.arcEtAddressDetail = arcEtAddressDetail;
    this.arcLlLocation = arcLlLocation;
    this.arcTvLocation = arcTvLocation;
    this.lblCompanyTags = lblCompanyTags;
    this.llCompanyLogo = llCompanyLogo;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind; the views change only
   * when executeBindings runs, not inside this call.
   */
  public abstract void setData(@Nullable com.lanlatra.matchmake.bean.CompanyContent.CompanyItem data);

  @Nullable
  public com.lanlatra.matchmake.bean.CompanyContent.CompanyItem getData() {
    // Null until setData is first called, or after it is called with null.
    return mData;
  }

  @NonNull
  public static ActivityEditCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEditCompanyBinding>inflateInternal(inflater, R.layout.activity_edit_company, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityEditCompanyBinding>inflateInternal(inflater, R.layout.activity_edit_company, null, false, component);
  }
  public static ActivityEditCompanyBinding bind(@NonNull View view) {
    // Attaches to an already inflated activity_edit_company tree with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_edit_company layout inflated with data binding.
    return (ActivityEditCompanyBinding)bind(component, view, R.layout.activity_edit_company);
  }
}
