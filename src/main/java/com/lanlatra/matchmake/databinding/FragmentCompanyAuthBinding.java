/*
 * Exposes the one view of fragment_company_auth that has a binding field, a TextView, assigned
 * once by the protected constructor from a view a subclass has already found. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_company_auth, and the
 * bind overloads wrap an existing root. The forms without a component take
 * DataBindingUtil.getDefaultComponent and delegate to those that accept one.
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
 * Holds the views of fragment_company_auth that the screens reach by id.
 */
public abstract class FragmentCompanyAuthBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView buttonAgainAuth;

  /**
   * FragmentCompanyAuthBindingImpl passes 0 observable fields and the view from slot 1.
   */
  protected FragmentCompanyAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonAgainAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgainAuth = buttonAgainAuth;
  }

  @NonNull
  public static FragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyAuthBinding>inflateInternal(inflater, R.layout.fragment_company_auth, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached and the caller places it.
    return ViewDataBinding.<FragmentCompanyAuthBinding>inflateInternal(inflater, R.layout.fragment_company_auth, null, false, component);
  }
  public static FragmentCompanyAuthBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCompanyAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_company_auth layout inflated with data binding.
    return (FragmentCompanyAuthBinding)bind(component, view, R.layout.fragment_company_auth);
  }
}
