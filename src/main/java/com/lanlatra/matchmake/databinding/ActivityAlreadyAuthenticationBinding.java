/*
 * Gives the screens typed access to five views of activity_already_authentication, one ImageView
 * and four TextViews, through public final fields. It also offers static factories for the
 * binding. The inflate overloads inflate R.layout.activity_already_authentication themselves
 * through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a root of that
 * layout that is already inflated. Overloads without a component argument fetch the default one
 * from DataBindingUtil and delegate to the deprecated overloads that take it.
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
 * Holds the views of activity_already_authentication that the screens reach by id.
 */
public abstract class ActivityAlreadyAuthenticationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView roundedImageView2;
  @NonNull
  public final android.widget.TextView textView65;
  @NonNull
  public final android.widget.TextView tvGoRebind;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  protected ActivityAlreadyAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView roundedImageView2,
      android.widget.TextView textView65,
      android.widget.TextView tvGoRebind,
      android.widget.TextView tvName,
      android.widget.TextView tvPhoneNumber) {
    // Zero local fields: the base class registers no observable listeners for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor is the only place these final fields are written, so a binding keeps
    // pointing at the views it was built with.
    this.roundedImageView2 = roundedImageView2;
    this.textView65 = textView65;
    this.tvGoRebind = tvGoRebind;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ActivityAlreadyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAlreadyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAlreadyAuthenticationBinding>inflateInternal(inflater, R.layout.activity_already_authentication, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAlreadyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAlreadyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityAlreadyAuthenticationBinding>inflateInternal(inflater, R.layout.activity_already_authentication, null, false, component);
  }
  public static ActivityAlreadyAuthenticationBinding bind(@NonNull View view) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAlreadyAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_already_authentication layout inflated with data binding.
    return (ActivityAlreadyAuthenticationBinding)bind(component, view, R.layout.activity_already_authentication);
  }
}
