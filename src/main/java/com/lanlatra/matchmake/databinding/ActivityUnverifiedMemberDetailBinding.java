/*
 * Exposes the ten id'd views of activity_unverified_member_detail as final public fields: two text
 * buttons, a LinearLayout, a picture list, the app's TitleBar and five detail text views. Static
 * factories inflate the layout or attach to an existing root. The overloads without a component
 * use DataBindingUtil's default and forward to the deprecated overloads, which do the work with
 * R.layout.activity_unverified_member_detail. The fields are assigned once, by the constructor
 * that ActivityUnverifiedMemberDetailBindingImpl calls with the views it found.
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
 * Holds the views of activity_unverified_member_detail that the screens reach by id.
 */
public abstract class ActivityUnverifiedMemberDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A TextView, despite the im_ prefix, with id im_btn_agree; slot 10 in
   * ActivityUnverifiedMemberDetailBindingImpl.
   */
  @NonNull
  public final android.widget.TextView imBtnAgree;
  /**
   * TextView with id im_btn_refuse, slot 9.
   */
  @NonNull
  public final android.widget.TextView imBtnRefuse;
  /**
   * LinearLayout with id linear, slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout linear;
  /**
   * RecyclerView with id rv_pic, slot 8.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPic;
  /**
   * The app's own TitleBar view, id title_bar, slot 2.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvAge;
  @NonNull
  public final android.widget.TextView tvCompanyEmail;
  /**
   * TextView with id tv_company_phone, slot 6.
   */
  @NonNull
  public final android.widget.TextView tvCompanyPhone;
  @NonNull
  public final android.widget.TextView tvPart;
  /**
   * TextView with id tv_sex, slot 3.
   */
  @NonNull
  public final android.widget.TextView tvSex;

  /**
   * Seven of the ten parameters are TextViews, so passing them in the wrong order still compiles
   * and silently swaps the fields.
   */
  protected ActivityUnverifiedMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView imBtnAgree,
      android.widget.TextView imBtnRefuse,
      android.widget.LinearLayout linear,
      androidx.recyclerview.widget.RecyclerView rvPic,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.widget.TextView tvAge,
      android.widget.TextView tvCompanyEmail,
      android.widget.TextView tvCompanyPhone,
      android.widget.TextView tvPart,
      android.widget.TextView tvSex) {
    // ActivityUnverifiedMemberDetailBindingImpl passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imBtnAgree = imBtnAgree;
    this.imBtnRefuse = imBtnRefuse;
    this.linear = linear;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvCompanyEmail = tvCompanyEmail;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvPart = tvPart;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivityUnverifiedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityUnverifiedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new root is added to root during inflation.
    return ViewDataBinding.<ActivityUnverifiedMemberDetailBinding>inflateInternal(inflater, R.layout.activity_unverified_member_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityUnverifiedMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityUnverifiedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityUnverifiedMemberDetailBinding>inflateInternal(inflater, R.layout.activity_unverified_member_detail, null, false, component);
  }
  public static ActivityUnverifiedMemberDetailBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUnverifiedMemberDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_unverified_member_detail layout inflated with data binding.
    return (ActivityUnverifiedMemberDetailBinding)bind(component, view, R.layout.activity_unverified_member_detail);
  }
}
