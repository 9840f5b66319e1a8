/*
 * Holds typed references to the views of R.layout.activity and offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The abstract
 * class fixes which views exist and their types. ActivityBindingImpl finds those views in the
 * inflated tree and hands them to the protected constructor in the order it declares. Callers read
 * the public final fields once a factory returns, and nothing reassigns them afterwards.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.view.RichEditor;

/**
 * Abstract so that the factories return whatever concrete subclass the binding framework creates
 * for R.layout.activity; ActivityBindingImpl is the subclass that fills these fields.
 */
public abstract class ActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRight;

  /**
   * Filled from the view with id cl_activity, which ActivityBindingImpl maps to slot 1 of its
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final HeadInfoLayout headLayout;

  @NonNull
  public final RoundedImageView imageView1;

  @NonNull
  public final RoundedImageView imageView2;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as the platform android.webkit.WebView, unlike the WebView in
   * ActivityCharacterTestBinding, which comes from a different package.
   */
  @NonNull
  public final WebView richReview;

  @NonNull
  public final RelativeLayout rlGoGroup;

  /**
   * Two separate lists: rvCommentList comes from slot 42 and rvEnrollList from slot 29 of the
   * bindings array, so only the field names tell them apart.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvEnrollList;

  /**
   * ActivityBindingImpl passes bindings[0], the root view, for this parameter, so srl is the root
   * of the whole layout.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Unlike the other textViewN fields this one is typed as RichEditor; the view with id textView6
   * must be of that class, or the cast in ActivityBindingImpl throws ClassCastException.
   */
  @NonNull
  public final RichEditor textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvActivityCode;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyContent;

  @NonNull
  public final TextView tvNumMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvSpareTime;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTouchZy;

  @NonNull
  public final RoundedImageView userHead;

  /**
   * The viewN fields are typed only as View, so only base View methods are available on them
   * without a cast; the numbering skips 9 and 10.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Takes the views in lexicographic field-name order (textView10 comes before textView2), which
   * differs from the numeric slot order in ActivityBindingImpl. Adding a view means adding a
   * parameter at the same position as its field and a matching argument there. Many parameters
   * share a type, so a misplaced argument still compiles and silently puts a view in the wrong
   * field.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRight, ConstraintLayout clActivity, HeadInfoLayout headLayout,
      RoundedImageView imageView1, RoundedImageView imageView2, RoundedImageView ivIcon,
      LinearLayout linear1, LinearLayout linear2, RelativeLayout relativeLayout,
      WebView richReview, RelativeLayout rlGoGroup, RecyclerView rvCommentList,
      RecyclerView rvEnrollList, SmartRefreshLayout srl, TextView textView1, TextView textView10,
      TextView textView11, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, RichEditor textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvActivityCode, TextView tvActivityName, TextView tvAddress,
      TextView tvAttention, TextView tvEdit, TextView tvLeft, TextView tvLookAll, TextView tvMoney,
      TextView tvMoneyContent, TextView tvNumMoney, TextView tvNumber, TextView tvReportCount,
      TextView tvSpareTime, TextView tvTimeContent, TextView tvTouchZy, RoundedImageView userHead,
      View view1, View view11, View view2, View view3, View view4, View view5, View view6,
      View view7, View view8) {
    // Passes the component, root and local field count up first; every field below is final and
    // must be assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.clActivity = clActivity;
    this.headLayout = headLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivIcon = ivIcon;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.relativeLayout = relativeLayout;
    this.richReview = richReview;
    this.rlGoGroup = rlGoGroup;
    this.rvCommentList = rvCommentList;
    this.rvEnrollList = rvEnrollList;
    this.srl = srl;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvActivityCode = tvActivityCode;
    this.tvActivityName = tvActivityName;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvEdit = tvEdit;
    this.tvLeft = tvLeft;
    this.tvLookAll = tvLookAll;
    this.tvMoney = tvMoney;
    this.tvMoneyContent = tvMoneyContent;
    this.tvNumMoney = tvNumMoney;
    this.tvNumber = tvNumber;
    this.tvReportCount = tvReportCount;
    this.tvSpareTime = tvSpareTime;
    this.tvTimeContent = tvTimeContent;
    this.tvTouchZy = tvTouchZy;
    this.userHead = userHead;
    this.view1 = view1;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * With attachToParent true the inflated hierarchy is added to parent; with false, parent only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All parent-aware inflation ends here, with inflateInternal returning the result already
    // typed as ActivityBinding.
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until someone
   * adds it to one.
   */
  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, the no-parent form of the call above.
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.activity instead of inflating a new one.
   */
  public static ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityBinding)bind(component, view, R.layout.activity);
  }
}
