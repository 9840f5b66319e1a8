/*
 * Exposes the id'd views of fragment_add_person_data_4 as public final fields: two TextViews and a
 * com.contrarywind.view.WheelView. The subclass constructor passes them in once. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_add_person_data_4, and
 * each bind overload in ViewDataBinding.bind with that id. The shorter forms supply
 * DataBindingUtil's default component.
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
 * Holds the views of fragment_add_person_data_4 that the screens reach by id.
 */
public abstract class FragmentAddPersonData4Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is set once by the constructor and is final, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final android.widget.TextView btSure;
  @NonNull
  public final android.widget.TextView tvAddDataBg;
  /**
   * Typed as the WheelView class from com.contrarywind, so the view mapped to wheel_view must be
   * that class or the subclass cast fails.
   */
  @NonNull
  public final com.contrarywind.view.WheelView wheelView;

  /**
   * The parameter order btSure, tvAddDataBg, wheelView is what the subclass must follow; views are
   * stored unchecked.
   */
  protected FragmentAddPersonData4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btSure,
      android.widget.TextView tvAddDataBg,
      com.contrarywind.view.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.tvAddDataBg = tvAddDataBg;
    this.wheelView = wheelView;
  }

  @NonNull
  public static FragmentAddPersonData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPersonData4Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_4, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAddPersonData4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAddPersonData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the caller is responsible for adding the returned root to
    // a container.
    return ViewDataBinding.<FragmentAddPersonData4Binding>inflateInternal(inflater, R.layout.fragment_add_person_data_4, null, false, component);
  }
  public static FragmentAddPersonData4Binding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAddPersonData4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_person_data_4 layout inflated with data binding.
    return (FragmentAddPersonData4Binding)bind(component, view, R.layout.fragment_add_person_data_4);
  }
}
