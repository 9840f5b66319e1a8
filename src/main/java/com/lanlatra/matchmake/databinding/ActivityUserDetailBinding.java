/*
 * Gives typed access to the views of the activity_user_detail layout, either inflating it or
 * wrapping an inflated root through the same static entry points as ActivityUserDetail2Binding,
 * but keyed to R.layout.activity_user_detail. It holds 40 views against that class's 42. appbar
 * and toolbar exist only here, while iv, nsv, rlTitle and srlPerson are absent, so screen code
 * cannot read those fields from the other binding. Instances come from a subclass that passes each
 * located view to the protected constructor, which stores them once in public final fields.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.to.aboomy.pager2banner.Banner;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.view.FloatButton;
import com.lanlatra.matchmake.view.LineBreakLayout;
import com.lanlatra.matchmake.view.PageIndicator;

/**
 * Abstract with a protected constructor, so callers get instances through inflate or bind rather
 * than with new.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  /**
   * appbar and toolbar exist only in this binding. Code shared by both detail layouts must not
   * depend on them.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btHepai;

  @NonNull
  public final TextView btLike;

  @NonNull
  public final HeadInfoLayout headLayout;

  @NonNull
  public final PageIndicator indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final FloatButton ivChat;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LineBreakLayout lblBaseInfo;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final CommonTabLayout stl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityMore;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAuthCar;

  @NonNull
  public final TextView tvAuthCompany;

  @NonNull
  public final TextView tvAuthEdu;

  @NonNull
  public final TextView tvAuthHouse;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCharacterContent;

  @NonNull
  public final TextView tvCharacterMore;

  @NonNull
  public final TextView tvCharacterNum;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicCount;

  @NonNull
  public final TextView tvDynamicMore;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Passes the component, root and observable field count to ViewDataBinding and assigns the
   * remaining views by position. The list starts with appbar and puts toolbar between stl and
   * tvActivityMore. A subclass must match this order exactly, because same-typed neighbours such
   * as the many TextView parameters would swap without a compile error.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Banner banner, TextView btHepai, TextView btLike,
      HeadInfoLayout headLayout, PageIndicator indicatorView, ImageView ivBack, ImageView ivChange,
      FloatButton ivChat, ImageView ivMore, LineBreakLayout lblBaseInfo, LinearLayout linearLayout5,
      LinearLayout llActivity, LinearLayout llBottom, LinearLayout llChange,
      LinearLayout llCharacter, LinearLayout llDynamic, RecyclerView rvActivity,
      RecyclerView rvDynamic, CommonTabLayout stl, Toolbar toolbar, TextView tvActivityMore,
      TextView tvAttention, TextView tvAuthCar, TextView tvAuthCompany, TextView tvAuthEdu,
      TextView tvAuthHouse, TextView tvChange, TextView tvCharacter, TextView tvCharacterContent,
      TextView tvCharacterMore, TextView tvCharacterNum, TextView tvCompanyName,
      TextView tvDynamicContent, TextView tvDynamicCount, TextView tvDynamicMore, TextView tvId,
      TextView tvLocation, TextView tvSignature, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.banner = banner;
    this.btHepai = btHepai;
    this.btLike = btLike;
    this.headLayout = headLayout;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivChat = ivChat;
    this.ivMore = ivMore;
    this.lblBaseInfo = lblBaseInfo;
    this.linearLayout5 = linearLayout5;
    this.llActivity = llActivity;
    this.llBottom = llBottom;
    this.llChange = llChange;
    this.llCharacter = llCharacter;
    this.llDynamic = llDynamic;
    this.rvActivity = rvActivity;
    this.rvDynamic = rvDynamic;
    this.stl = stl;
    this.toolbar = toolbar;
    this.tvActivityMore = tvActivityMore;
    this.tvAttention = tvAttention;
    this.tvAuthCar = tvAuthCar;
    this.tvAuthCompany = tvAuthCompany;
    this.tvAuthEdu = tvAuthEdu;
    this.tvAuthHouse = tvAuthHouse;
    this.tvChange = tvChange;
    this.tvCharacter = tvCharacter;
    this.tvCharacterContent = tvCharacterContent;
    this.tvCharacterMore = tvCharacterMore;
    this.tvCharacterNum = tvCharacterNum;
    this.tvCompanyName = tvCompanyName;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicCount = tvDynamicCount;
    this.tvDynamicMore = tvDynamicMore;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvSignature = tvSignature;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Inflates with the caller's parent and attach flag. It uses DataBindingUtil's default
   * component, which is null unless one has been set.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here. inflateInternal inflates R.layout.activity_user_detail
   * and returns its binding. This layout id, matched in bind below, is what ties the class to its
   * layout.
   */
  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  /**
   * Parent-less shortcut that uses the default component.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root stays detached until the
   * caller adds it to a window or parent.
   */
  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_user_detail. It creates no new views and uses the
   * default component.
   */
  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the same layout id the inflate methods use and casts it to this
    // type.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
