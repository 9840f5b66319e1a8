/*
 * Gives screens typed, final references to the seven id'd views of activity_introduction: the
 * ScrollLayout, four ImageViews, the RelativeLayout and the TextView. Callers get an instance
 * through the static methods. Each inflate variant ends in ViewDataBinding.inflateInternal with
 * this layout's id, and each bind variant ends in ViewDataBinding.bind. The variants without a
 * component parameter add DataBindingUtil's default component. Fields are assigned once, in the
 * protected constructor.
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
 * Holds the views of activity_introduction that the screens reach by id.
 */
public abstract class ActivityIntroductionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The field has the same simple name as its type, so here and in the subclass ScrollLayout in an
   * expression means this field. The type is therefore written fully qualified.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.ScrollLayout ScrollLayout;
  @NonNull
  public final android.widget.ImageView imgIntroduction1;
  @NonNull
  public final android.widget.ImageView imgIntroduction2;
  @NonNull
  public final android.widget.ImageView imgIntroduction3;
  @NonNull
  public final android.widget.ImageView imgIntroduction4;
  @NonNull
  public final android.widget.RelativeLayout mainRLayout;
  @NonNull
  public final android.widget.TextView startLogin;

  /**
   * The four ImageViews share a type and arrive as consecutive arguments, so their order alone
   * decides which field gets which view.
   */
  protected ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.ScrollLayout ScrollLayout,
      android.widget.ImageView imgIntroduction1,
      android.widget.ImageView imgIntroduction2,
      android.widget.ImageView imgIntroduction3,
      android.widget.ImageView imgIntroduction4,
      android.widget.RelativeLayout mainRLayout,
      android.widget.TextView startLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollLayout = ScrollLayout;
    this.imgIntroduction1 = imgIntroduction1;
    this.imgIntroduction2 = imgIntroduction2;
    this.imgIntroduction3 = imgIntroduction3;
    this.imgIntroduction4 = imgIntroduction4;
    this.mainRLayout = mainRLayout;
    this.startLogin = startLogin;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; only the component is filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }
  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_introduction layout inflated with data binding.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
