/*
 * Exposes the one id'd view of fragment_add_person_data_5, a RecyclerView, as a public final field
 * that the subclass constructor sets once. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_add_person_data_5. Each bind overload
 * reaches ViewDataBinding.bind with that id, and the short forms supply DataBindingUtil's default
 * component.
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
 * Holds the views of fragment_add_person_data_5 that the screens reach by id.
 */
public abstract class FragmentAddPersonData5Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once in the constructor and final, so a caller's reference to it stays valid across
   * rebinds.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The subclass passes the RecyclerView it found under id rv; it is stored unchecked.
   */
  protected FragmentAddPersonData5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentAddPersonData5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPersonData5Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_5, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAddPersonData5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes are not resolved, and the caller
    // must add the root to a container.
    return ViewDataBinding.<FragmentAddPersonData5Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_5, null, false, component);
  }
  public static FragmentAddPersonData5Binding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAddPersonData5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_person_data_5 layout inflated with data binding.
    return (FragmentAddPersonData5Binding)bind(component, view, R.layout.fragment_add_person_data_5);
  }
}
