/*
 * Gives typed access to three views of fragment_interest: an image, a LineBreakLayout and a
 * LinearLayout. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_interest. bind wraps a root that has already been inflated. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent().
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
 * Holds the views of fragment_interest that the screens reach by id.
 */
public abstract class FragmentInterestBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivChange;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblInterest;
  @NonNull
  public final android.widget.LinearLayout llChange;

  /**
   * Forwards _localFieldCount to the base class, then keeps the three views exactly as the
   * subclass found them.
   */
  protected FragmentInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivChange,
      com.lanlatra.matchmake.view.LineBreakLayout lblInterest,
      android.widget.LinearLayout llChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChange = ivChange;
    this.lblInterest = lblInterest;
    this.llChange = llChange;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; an explicit component replaces the default one for this inflation.
    return ViewDataBinding.<FragmentInterestBinding>inflateInternal(inflater, R.layout.fragment_interest, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the four-argument form below does.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestBinding>inflateInternal(inflater, R.layout.fragment_interest, null, false, component);
  }
  public static FragmentInterestBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_interest root, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_interest layout inflated with data binding.
    return (FragmentInterestBinding)bind(component, view, R.layout.fragment_interest);
  }
}
