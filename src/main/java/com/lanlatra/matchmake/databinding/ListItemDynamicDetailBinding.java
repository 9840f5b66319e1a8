/*
 * Holds the fifteen views of list_item_dynamic_detail that have ids, as final fields: a
 * ConstraintLayout, the custom HeadInfoLayout, a RelativeLayout, three RecyclerViews and nine
 * TextViews. The concrete subclass looks these up once and passes them to the constructor. Callers
 * therefore reach each view without findViewById, and the references stay fixed for the life of
 * the binding. Static inflate and bind factories select R.layout.list_item_dynamic_detail, and the
 * overloads without a component use DataBindingUtil's default component.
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
 * Holds the views of list_item_dynamic_detail that the screens reach by id.
 */
public abstract class ListItemDynamicDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItem;
  @NonNull
  public final com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout;
  @NonNull
  public final android.widget.RelativeLayout relativePraise;
  /**
   * The three RecyclerViews are bare views here. The caller must give each one a layout manager
   * and an adapter before it shows anything, because the binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComment;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPraise;
  @NonNull
  public final android.widget.TextView textView9;
  @NonNull
  public final android.widget.TextView tvAttention;
  @NonNull
  public final android.widget.TextView tvCommentCount;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvDelete;
  @NonNull
  public final android.widget.TextView tvLabel;
  @NonNull
  public final android.widget.TextView tvLocation;
  @NonNull
  public final android.widget.TextView tvPraiseContent;
  @NonNull
  public final android.widget.TextView tvPraiseCount;

  /**
   * Parameter order follows the fields, which are sorted by name, and the subclass must pass views
   * in that order. Nine TextView parameters sit in a row, so a swap among them compiles and only
   * shows up on screen.
   */
  protected ListItemDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clItem,
      com.lanlatra.matchmake.ui.view.HeadInfoLayout headLayout,
      android.widget.RelativeLayout relativePraise,
      androidx.recyclerview.widget.RecyclerView rvComment,
      androidx.recyclerview.widget.RecyclerView rvIcon,
      androidx.recyclerview.widget.RecyclerView rvPraise,
      android.widget.TextView textView9,
      android.widget.TextView tvAttention,
      android.widget.TextView tvCommentCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvDelete,
      android.widget.TextView tvLabel,
      android.widget.TextView tvLocation,
      android.widget.TextView tvPraiseContent,
      android.widget.TextView tvPraiseCount) {
    // The superclass keeps the root and the component; _localFieldCount sizes its table of
    // observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.headLayout = headLayout;
    this.relativePraise = relativePraise;
    this.rvComment = rvComment;
    this.rvIcon = rvIcon;
    this.rvPraise = rvPraise;
    this.textView9 = textView9;
    this.tvAttention = tvAttention;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvPraiseContent = tvPraiseContent;
    this.tvPraiseCount = tvPraiseCount;
  }

  /**
   * Pass the list's parent with attachToRoot false when inflating a row for an adapter, so the
   * root gets its layout params without being added.
   */
  @NonNull
  public static ListItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDynamicDetailBinding>inflateInternal(inflater, R.layout.list_item_dynamic_detail, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped until it is attached.
   */
  @NonNull
  public static ListItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDynamicDetailBinding>inflateInternal(inflater, R.layout.list_item_dynamic_detail, null, false, component);
  }
  /**
   * Delegates with DataBindingUtil's default component, which stays null unless the app installs
   * one.
   */
  public static ListItemDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_dynamic_detail layout inflated with data binding.
    return (ListItemDynamicDetailBinding)bind(component, view, R.layout.list_item_dynamic_detail);
  }
}
