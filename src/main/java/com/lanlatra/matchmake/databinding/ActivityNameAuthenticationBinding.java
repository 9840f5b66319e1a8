/*
 * Gives typed access to the six id'd views of activity_name_authentication and creates or attaches
 * the binding for that layout. These are two EditTexts, three ImageViews and one TextView.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overload that takes one. That overload calls inflateInternal or bind with
 * R.layout.activity_name_authentication. All six fields are final and set once by the constructor,
 * in the order its parameters list them.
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
 * Holds the views of activity_name_authentication that the screens reach by id.
 */
public abstract class ActivityNameAuthenticationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText ahaEtIdCard;
  @NonNull
  public final android.widget.EditText ahaEtName;
  @NonNull
  public final android.widget.ImageView ahaIvBackground;
  @NonNull
  public final android.widget.ImageView ahaIvFront;
  @NonNull
  public final android.widget.ImageView ahaIvIdCard;
  @NonNull
  public final android.widget.TextView auiBtnComplete;

  protected ActivityNameAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText ahaEtIdCard,
      android.widget.EditText ahaEtName,
      android.widget.ImageView ahaIvBackground,
      android.widget.ImageView ahaIvFront,
      android.widget.ImageView ahaIvIdCard,
      android.widget.TextView auiBtnComplete) {
    // The base class receives the observable field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order; a subclass must pass views in this same order, since
    // two EditTexts and three ImageViews share types and a mix-up would not fail any cast.
    this.ahaEtIdCard = ahaEtIdCard;
    this.ahaEtName = ahaEtName;
    this.ahaIvBackground = ahaIvBackground;
    this.ahaIvFront = ahaIvFront;
    this.ahaIvIdCard = ahaIvIdCard;
    this.auiBtnComplete = auiBtnComplete;
  }

  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the given root and attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_name_authentication, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_name_authentication, null, false, component);
  }
  public static ActivityNameAuthenticationBinding bind(@NonNull View view) {
    // The cast in the overload below only holds for a view inflated from
    // activity_name_authentication.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityNameAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_name_authentication layout inflated with data binding.
    return (ActivityNameAuthenticationBinding)bind(component, view, R.layout.activity_name_authentication);
  }
}
