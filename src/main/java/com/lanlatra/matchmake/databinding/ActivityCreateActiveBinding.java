/*
 * Holds the nineteen views of activity_create_active that have ids as final fields, mostly text
 * and edit views alongside a CheckBox, a ConstraintLayout, a RichEditor and a TitleBar. It also
 * provides static factories that inflate that layout or bind an existing view tree to it.
 * Factories without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand R.layout.activity_create_active to ViewDataBinding's
 * inflateInternal or bind. ActivityCreateActiveBindingImpl fills the fields through the protected
 * constructor after mapping the view tree.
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
 * Holds the views of activity_create_active that the screens reach by id.
 */
public abstract class ActivityCreateActiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTariffDescription;
  @NonNull
  public final android.widget.EditText etActivityName;
  @NonNull
  public final android.widget.EditText etPrice;
  @NonNull
  public final android.widget.EditText etTariffDescription;
  @NonNull
  public final android.widget.ImageView ivActivityIcon;
  @NonNull
  public final android.widget.ImageView ivAdd;
  @NonNull
  public final android.widget.TextView textView13;
  @NonNull
  public final android.widget.TextView textView70;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  /**
   * This field is typed as the app's RichEditor view rather than a TextView, so code touching it
   * goes through that class's API.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.RichEditor tvActivityContent;
  @NonNull
  public final android.widget.TextView tvAddress;
  @NonNull
  public final android.widget.TextView tvDescriptionLength;
  @NonNull
  public final android.widget.TextView tvEndTime;
  @NonNull
  public final android.widget.TextView tvLength;
  @NonNull
  public final android.widget.TextView tvReport;
  @NonNull
  public final android.widget.TextView tvSex;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @NonNull
  public final android.widget.TextView tvXieyi;

  /**
   * Parameters follow the field order, which is alphabetical by field name.
   * ActivityCreateActiveBindingImpl passes its casts in exactly this order, so inserting or
   * reordering a parameter means updating that call too.
   */
  protected ActivityCreateActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      androidx.constraintlayout.widget.ConstraintLayout clTariffDescription,
      android.widget.EditText etActivityName,
      android.widget.EditText etPrice,
      android.widget.EditText etTariffDescription,
      android.widget.ImageView ivActivityIcon,
      android.widget.ImageView ivAdd,
      android.widget.TextView textView13,
      android.widget.TextView textView70,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      com.lanlatra.matchmake.view.RichEditor tvActivityContent,
      android.widget.TextView tvAddress,
      android.widget.TextView tvDescriptionLength,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvLength,
      android.widget.TextView tvReport,
      android.widget.TextView tvSex,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvXieyi) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clTariffDescription = clTariffDescription;
    this.etActivityName = etActivityName;
    this.etPrice = etPrice;
    this.etTariffDescription = etTariffDescription;
    this.ivActivityIcon = ivActivityIcon;
    this.ivAdd = ivAdd;
    this.textView13 = textView13;
    this.textView70 = textView70;
    this.titleBar = titleBar;
    this.tvActivityContent = tvActivityContent;
    this.tvAddress = tvAddress;
    this.tvDescriptionLength = tvDescriptionLength;
    this.tvEndTime = tvEndTime;
    this.tvLength = tvLength;
    this.tvReport = tvReport;
    this.tvSex = tvSex;
    this.tvStartTime = tvStartTime;
    this.tvXieyi = tvXieyi;
  }

  @NonNull
  public static ActivityCreateActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // resolve the layout params of the top view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCreateActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths end here or in the variant without a parent. inflateInternal inflates
    // R.layout.activity_create_active and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityCreateActiveBinding>inflateInternal(inflater, R.layout.activity_create_active, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityCreateActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCreateActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateActiveBinding>inflateInternal(inflater, R.layout.activity_create_active, null, false, component);
  }
  public static ActivityCreateActiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCreateActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_create_active layout inflated with data binding.
    return (ActivityCreateActiveBinding)bind(component, view, R.layout.activity_create_active);
  }
}
