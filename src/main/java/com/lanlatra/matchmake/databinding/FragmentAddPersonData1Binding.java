/*
 * Exposes the id'd views of fragment_add_person_data_1 as public final fields: four TextViews and
 * one ImageView. The subclass constructor hands them in, and they stay fixed for the binding's
 * life. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_add_person_data_1. Each bind overload ends in ViewDataBinding.bind with that
 * layout id, and the shorter forms supply DataBindingUtil's default component.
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
 * Holds the views of fragment_add_person_data_1 that the screens reach by id.
 */
public abstract class FragmentAddPersonData1Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and is final, so callers can
   * hold on to it safely across rebinds.
   */
  @NonNull
  public final android.widget.TextView btCamera;
  @NonNull
  public final android.widget.TextView btPicture;
  @NonNull
  public final android.widget.ImageView ivHead;
  @NonNull
  public final android.widget.TextView textView12;
  @NonNull
  public final android.widget.TextView textView17;

  /**
   * Subclasses must pass the views in this parameter order; they are stored as given, with no type
   * or null checks beyond the declared types.
   */
  protected FragmentAddPersonData1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btCamera,
      android.widget.TextView btPicture,
      android.widget.ImageView ivHead,
      android.widget.TextView textView12,
      android.widget.TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCamera = btCamera;
    this.btPicture = btPicture;
    this.ivHead = ivHead;
    this.textView12 = textView12;
    this.textView17 = textView17;
  }

  @NonNull
  public static FragmentAddPersonData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPersonData1Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_1, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAddPersonData1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentAddPersonData1Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_1, null, false, component);
  }
  public static FragmentAddPersonData1Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAddPersonData1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_person_data_1 layout inflated with data binding.
    return (FragmentAddPersonData1Binding)bind(component, view, R.layout.fragment_add_person_data_1);
  }
}
