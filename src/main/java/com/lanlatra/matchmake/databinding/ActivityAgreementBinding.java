/*
 * Exposes the scroll view and text view of activity_agreement as public final fields and supplies
 * the static ways to get a binding for that layout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_agreement, and the shorter ones first
 * fill in the default component. The bind overloads reach the base bind with the same layout id. A
 * subclass constructor hands in the mapped views once, and the fields keep them for the binding's
 * life.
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
 * Holds the views of activity_agreement that the screens reach by id.
 */
public abstract class ActivityAgreementBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ScrollView svAgreement;
  @NonNull
  public final android.widget.TextView tvAgreement;

  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView svAgreement,
      android.widget.TextView tvAgreement) {
    // A local field count of 0 tells the base class it tracks no observable objects for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.svAgreement = svAgreement;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added under root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }
  public static ActivityAgreementBinding bind(@NonNull View view) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_agreement layout inflated with data binding.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
