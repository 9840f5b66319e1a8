/*
 * Gives typed access to seventeen views of fragment_message. Among them are two RadioButtons, two
 * ConstraintLayouts, a FrameLayout, several image and text views, and three views held only as
 * plain View. A binding is obtained in one of two ways. One is inflating through overloads that
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_message. The other is wrapping an
 * already inflated root through bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views located by a
 * subclass; it does not search the tree itself.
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
 * Holds the views of fragment_message that the screens reach by id.
 */
public abstract class FragmentMessageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton btnContactsList;
  @NonNull
  public final android.widget.RadioButton btnMessageList;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAttention;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMsg;
  @NonNull
  public final android.widget.FrameLayout fragmentMsg;
  @NonNull
  public final android.widget.ImageView imgAdd;
  @NonNull
  public final android.widget.ImageView ivAttention;
  @NonNull
  public final android.widget.ImageView ivMore;
  @NonNull
  public final android.view.View layoutSearchPeople;
  @NonNull
  public final android.view.View layoutTitle;
  @NonNull
  public final android.widget.LinearLayout ll;
  @NonNull
  public final android.widget.RelativeLayout messageTopRl;
  @NonNull
  public final android.widget.TextView searchText;
  @NonNull
  public final android.widget.TextView textView63;
  @NonNull
  public final android.widget.TextView tvAttention;
  @NonNull
  public final android.widget.TextView tvMsg;
  @NonNull
  public final android.view.View viewTltDivider;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it. The seventeen views are then kept exactly as given.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton btnContactsList,
      android.widget.RadioButton btnMessageList,
      androidx.constraintlayout.widget.ConstraintLayout clAttention,
      androidx.constraintlayout.widget.ConstraintLayout clMsg,
      android.widget.FrameLayout fragmentMsg,
      android.widget.ImageView imgAdd,
      android.widget.ImageView ivAttention,
      android.widget.ImageView ivMore,
      android.view.View layoutSearchPeople,
      android.view.View layoutTitle,
      android.widget.LinearLayout ll,
      android.widget.RelativeLayout messageTopRl,
      android.widget.TextView searchText,
      android.widget.TextView textView63,
      android.widget.TextView tvAttention,
      android.widget.TextView tvMsg,
      android.view.View viewTltDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactsList = btnContactsList;
    this.btnMessageList = btnMessageList;
    this.clAttention = clAttention;
    this.clMsg = clMsg;
    this.fragmentMsg = fragmentMsg;
    this.imgAdd = imgAdd;
    this.ivAttention = ivAttention;
    this.ivMore = ivMore;
    // layoutSearchPeople, layoutTitle and viewTltDivider are typed as plain View, so any subtype
    // method needs a cast.
    this.layoutSearchPeople = layoutSearchPeople;
    this.layoutTitle = layoutTitle;
    this.ll = ll;
    this.messageTopRl = messageTopRl;
    this.searchText = searchText;
    this.textView63 = textView63;
    this.tvAttention = tvAttention;
    this.tvMsg = tvMsg;
    this.viewTltDivider = viewTltDivider;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is not
   * added to it. With true, the inflated tree becomes a child of root.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated. It passes R.layout.fragment_message to inflateInternal and uses the
   * supplied component in place of the default.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must place the root view in a
   * container.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean no layout parameters come from a container.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }
  /**
   * Wraps a root already inflated from fragment_message, using the default component.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_message layout inflated with data binding.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
