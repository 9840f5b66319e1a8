/*
 * Exposes the eleven id-bearing views of fragment_auth as final typed fields, assigned once by the
 * protected constructor that a subclass calls with views it has already located. Callers get an
 * instance from the static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_auth, optionally under a parent view, and
 * the bind overloads wrap a root view that was already inflated. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent and delegate to the deprecated
 * forms that take one.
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
 * Holds the views of fragment_auth that the screens reach by id.
 */
public abstract class FragmentAuthBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView authPicture;
  @NonNull
  public final android.widget.TextView btAuth;
  /**
   * Declared only as View, so code that needs a particular widget type here has to cast it.
   */
  @NonNull
  public final android.view.View includeState;
  @NonNull
  public final android.widget.LinearLayout linearLayoutMask;
  @NonNull
  public final android.widget.RelativeLayout relativeLayoutImg;
  @NonNull
  public final android.widget.RelativeLayout relativeLayoutTop;
  @NonNull
  public final android.widget.TextView textView3;
  @NonNull
  public final android.widget.TextView tvEduDetails;
  @NonNull
  public final android.widget.TextView tvMaskContent;
  @NonNull
  public final android.widget.TextView tvUpload;
  @NonNull
  public final android.widget.TextView tvWhyAuth;

  /**
   * View arguments must come in this order; a subclass passes the views it found by id, and
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView authPicture,
      android.widget.TextView btAuth,
      android.view.View includeState,
      android.widget.LinearLayout linearLayoutMask,
      android.widget.RelativeLayout relativeLayoutImg,
      android.widget.RelativeLayout relativeLayoutTop,
      android.widget.TextView textView3,
      android.widget.TextView tvEduDetails,
      android.widget.TextView tvMaskContent,
      android.widget.TextView tvUpload,
      android.widget.TextView tvWhyAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authPicture = authPicture;
    this.btAuth = btAuth;
    this.includeState = includeState;
    this.linearLayoutMask = linearLayoutMask;
    this.relativeLayoutImg = relativeLayoutImg;
    this.relativeLayoutTop = relativeLayoutTop;
    this.textView3 = textView3;
    this.tvEduDetails = tvEduDetails;
    this.tvMaskContent = tvMaskContent;
    this.tvUpload = tvUpload;
    this.tvWhyAuth = tvWhyAuth;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, with no layout
    // parameters from any container.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }
  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_auth layout inflated with data binding.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
