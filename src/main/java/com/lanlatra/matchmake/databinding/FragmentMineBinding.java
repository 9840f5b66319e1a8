/*
 * Gives typed access to the views in the fragment_mine layout that carry ids: app bar, refresh
 * layout, tab strip, pager, images, text labels and counter rows. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which creates the concrete binding. That
 * binding looks up each view once and passes it to the constructor here, which stores it in a
 * final field. Callers then read views from these fields instead of searching the tree themselves.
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
 * Holds the views of fragment_mine that the screens reach by id.
 */
public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final and is set once by the constructor from the views the concrete
   * binding found in the inflated tree.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout abl;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAuth;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  public final android.widget.ImageView imageView3;
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.ImageView ivAvatarBg;
  @NonNull
  public final android.widget.ImageView ivTopBg;
  @NonNull
  public final android.widget.LinearLayout llMineFans;
  @NonNull
  public final android.widget.LinearLayout llMineGuanzhu;
  @NonNull
  public final android.widget.LinearLayout llMineLikeme;
  @NonNull
  public final android.widget.LinearLayout llStl;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout stl;
  @NonNull
  public final android.widget.TextView textView19;
  @NonNull
  public final android.widget.TextView textView20;
  @NonNull
  public final android.widget.TextView textView21;
  @NonNull
  public final android.widget.TextView tvAuthCar;
  @NonNull
  public final android.widget.TextView tvAuthCompany;
  @NonNull
  public final android.widget.TextView tvAuthEdu;
  @NonNull
  public final android.widget.TextView tvAuthHouse;
  @NonNull
  public final android.widget.TextView tvEditData;
  @NonNull
  public final android.widget.TextView tvFansAdd;
  @NonNull
  public final android.widget.TextView tvLikeAdd;
  @NonNull
  public final android.widget.TextView tvMineFans;
  @NonNull
  public final android.widget.TextView tvMineGuanzhu;
  @NonNull
  public final android.widget.TextView tvMineLikeme;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvSign;
  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  /**
   * Views arrive in the same order as the fields are declared, not in layout order. Adding a view
   * therefore means adding a field, a parameter here and a matching argument in the concrete
   * binding, all at the same position.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout abl,
      androidx.constraintlayout.widget.ConstraintLayout clAuth,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      android.widget.ImageView imageView3,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivAvatarBg,
      android.widget.ImageView ivTopBg,
      android.widget.LinearLayout llMineFans,
      android.widget.LinearLayout llMineGuanzhu,
      android.widget.LinearLayout llMineLikeme,
      android.widget.LinearLayout llStl,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
      com.flyco.tablayout.SlidingTabLayout stl,
      android.widget.TextView textView19,
      android.widget.TextView textView20,
      android.widget.TextView textView21,
      android.widget.TextView tvAuthCar,
      android.widget.TextView tvAuthCompany,
      android.widget.TextView tvAuthEdu,
      android.widget.TextView tvAuthHouse,
      android.widget.TextView tvEditData,
      android.widget.TextView tvFansAdd,
      android.widget.TextView tvLikeAdd,
      android.widget.TextView tvMineFans,
      android.widget.TextView tvMineGuanzhu,
      android.widget.TextView tvMineLikeme,
      android.widget.TextView tvName,
      android.widget.TextView tvSign,
      androidx.viewpager.widget.ViewPager vp) {
    // ViewDataBinding keeps this many observable-field slots; the concrete binding passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.clAuth = clAuth;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivTopBg = ivTopBg;
    this.llMineFans = llMineFans;
    this.llMineGuanzhu = llMineGuanzhu;
    this.llMineLikeme = llMineLikeme;
    this.llStl = llStl;
    this.srl = srl;
    this.stl = stl;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvAuthCar = tvAuthCar;
    this.tvAuthCompany = tvAuthCompany;
    this.tvAuthEdu = tvAuthEdu;
    this.tvAuthHouse = tvAuthHouse;
    this.tvEditData = tvEditData;
    this.tvFansAdd = tvFansAdd;
    this.tvLikeAdd = tvLikeAdd;
    this.tvMineFans = tvMineFans;
    this.tvMineGuanzhu = tvMineGuanzhu;
    this.tvMineLikeme = tvMineLikeme;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.vp = vp;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * inflateInternal inflates fragment_mine and returns the binding created for it. The tree is
   * added to root only when attachToRoot is true and root is non-null.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the returned root view is not attached and the caller must add it
   * to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the same result as the one-argument overload,
    // apart from the chosen component.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
  /**
   * Wraps a tree that is already inflated, using the default component as the inflate overloads
   * do.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_mine layout inflated with data binding.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
