/*
 * Gives typed access to the views of the activity_user_detail2 layout, either by inflating that
 * layout or by binding a root view that is already inflated. Each static inflate and bind method
 * ends in ViewDataBinding with R.layout.activity_user_detail2. When the caller gives no component,
 * the default one from DataBindingUtil is passed. Instances come from a subclass, which passes
 * each located view to the protected constructor. That constructor stores the 42 views once in
 * public final fields, which screen code then reads, and nothing here reassigns them.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.to.aboomy.pager2banner.Banner;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.view.FloatButton;
import com.lanlatra.matchmake.view.LineBreakLayout;
import com.lanlatra.matchmake.view.PageIndicator;

/**
 * Abstract with a protected constructor, so callers get instances through the static inflate and
 * bind methods below rather than with new.
 */
public abstract class ActivityUserDetail2Binding extends ViewDataBinding {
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
  public final ImageView iv;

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
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SwipeRefreshLayout srlPerson;

  @NonNull
  public final CommonTabLayout stl;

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
   * remaining views by position. The subclass call must follow this exact parameter order.
   * Neighbours of the same type, such as btHepai and btLike (both TextView), would compile if
   * swapped and would silently land in each other's fields.
   */
  protected ActivityUserDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btHepai, TextView btLike, HeadInfoLayout headLayout,
      PageIndicator indicatorView, ImageView iv, ImageView ivBack, ImageView ivChange,
      FloatButton ivChat, ImageView ivMore, LineBreakLayout lblBaseInfo, LinearLayout linearLayout5,
      LinearLayout llActivity, LinearLayout llBottom, LinearLayout llChange,
      LinearLayout llCharacter, LinearLayout llDynamic, NestedScrollView nsv, LinearLayout rlTitle,
      RecyclerView rvActivity, RecyclerView rvDynamic, SwipeRefreshLayout srlPerson,
      CommonTabLayout stl, TextView tvActivityMore, TextView tvAttention, TextView tvAuthCar,
      TextView tvAuthCompany, TextView tvAuthEdu, TextView tvAuthHouse, TextView tvChange,
      TextView tvCharacter, TextView tvCharacterContent, TextView tvCharacterMore,
      TextView tvCharacterNum, TextView tvCompanyName, TextView tvDynamicContent,
      TextView tvDynamicCount, TextView tvDynamicMore, TextView tvId, TextView tvLocation,
      TextView tvSignature, TextView tvTitleName) {
    // The superclass keeps the root view that getRoot later returns, before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btHepai = btHepai;
    this.btLike = btLike;
    this.headLayout = headLayout;
    this.indicatorView = indicatorView;
    this.iv = iv;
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
    this.nsv = nsv;
    this.rlTitle = rlTitle;
    this.rvActivity = rvActivity;
    this.rvDynamic = rvDynamic;
    this.srlPerson = srlPerson;
    this.stl = stl;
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
   * Most common entry point. It inflates with the caller's parent and attach choice and uses
   * DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static ActivityUserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here. inflateInternal inflates R.layout.activity_user_detail2
   * into root, attaching only when attachToRoot is true, and returns the binding for it typed
   * through the generic argument.
   */
  @Deprecated
  @NonNull
  public static ActivityUserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetail2Binding>inflateInternal(inflater, R.layout.activity_user_detail2, root, attachToRoot, component);
  }

  /**
   * Parent-less shortcut that uses the default component.
   */
  @NonNull
  public static ActivityUserDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root view belongs to no
   * hierarchy until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static ActivityUserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetail2Binding>inflateInternal(inflater, R.layout.activity_user_detail2, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_detail2 and creates no new views. It uses the
   * default component, like the inflate shortcuts.
   */
  public static ActivityUserDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the same layout id the inflate methods use, and the cast assumes that
    // id yields this class.
    return (ActivityUserDetail2Binding)bind(component, view, R.layout.activity_user_detail2);
  }
}
