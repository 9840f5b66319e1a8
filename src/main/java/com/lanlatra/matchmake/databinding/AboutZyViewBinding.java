/*
 * Binding base for the about_zy_view layout, exposing a RelativeLayout and five text views as
 * final fields, among them tvVersion, textViewAgreement and textViewPrivacyPolicy. The static
 * inflate and bind methods all end in the ViewDataBinding helpers with R.layout.about_zy_view and
 * cast the result to this type; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of about_zy_view that the screens reach by id.
 */
public abstract class AboutZyViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout relative1;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.TextView textViewAgreement;
  @NonNull
  public final android.widget.TextView textViewFiling;
  @NonNull
  public final android.widget.TextView textViewPrivacyPolicy;
  @NonNull
  public final android.widget.TextView tvVersion;

  protected AboutZyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout relative1,
      android.widget.TextView textView2,
      android.widget.TextView textViewAgreement,
      android.widget.TextView textViewFiling,
      android.widget.TextView textViewPrivacyPolicy,
      android.widget.TextView tvVersion) {
    // The fields are final, so each view is fixed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.relative1 = relative1;
    this.textView2 = textView2;
    this.textViewAgreement = textViewAgreement;
    this.textViewFiling = textViewFiling;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static AboutZyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; attachToRoot true also adds the layout to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AboutZyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutZyViewBinding>inflateInternal(inflater, R.layout.about_zy_view, root, attachToRoot, component);
  }
  @NonNull
  public static AboutZyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AboutZyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false: the layout params of the XML root are not applied, and
    // the caller must add the view itself.
    return ViewDataBinding.<AboutZyViewBinding>inflateInternal(inflater, R.layout.about_zy_view, null, false, component);
  }
  public static AboutZyViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from about_zy_view, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AboutZyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a about_zy_view layout inflated with data binding.
    return (AboutZyViewBinding)bind(component, view, R.layout.about_zy_view);
  }
}
