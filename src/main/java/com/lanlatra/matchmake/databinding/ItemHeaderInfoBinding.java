/*
 * Typed view references for the item_header_info layout, plus static factories that inflate it or
 * attach to an existing root view. Every factory goes through ViewDataBinding keyed by
 * R.layout.item_header_info, and forms without a component use DataBindingUtil's default
 * component. Fields are final and set once in the constructor.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

public abstract class ItemHeaderInfoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A RoundedImageView from the makeramen library, so corner rounding is set through that class
   * rather than through the view's background.
   */
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView civHead;
  @NonNull
  public final android.widget.LinearLayout llName;
  @NonNull
  public final android.widget.TextView tvAuth;
  @NonNull
  public final android.widget.TextView tvCompanyType;
  @NonNull
  public final android.widget.TextView tvHeadInfo;
  @NonNull
  public final android.widget.TextView tvHeadName;
  /**
   * View arguments follow the field order, and _localFieldCount is 0 as passed by the subclass.
   */
  protected ItemHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView civHead, android.widget.LinearLayout llName,
      android.widget.TextView tvAuth, android.widget.TextView tvCompanyType,
      android.widget.TextView tvHeadInfo, android.widget.TextView tvHeadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.llName = llName;
    this.tvAuth = tvAuth;
    this.tvCompanyType = tvCompanyType;
    this.tvHeadInfo = tvHeadInfo;
    this.tvHeadName = tvHeadName;
  }
  /**
   * When attachToRoot is true the view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ItemHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component reaches the subclass constructor as bindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderInfoBinding>inflateInternal(inflater, R.layout.item_header_info, root, attachToRoot, component);
  }
  @NonNull
  public static ItemHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderInfoBinding>inflateInternal(inflater, R.layout.item_header_info, null, false, component);
  }
  /**
   * view must be the root of an item_header_info tree, or the layout-id lookup cannot yield this
   * type.
   */
  public static ItemHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemHeaderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind resolves the class for this layout id, and the cast relies on that id
    // mapping here.
    return (ItemHeaderInfoBinding)bind(component, view, R.layout.item_header_info);
  }
}
