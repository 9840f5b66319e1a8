/*
 * Declares the typed view fields of fragment_edit_person_company_data and the static ways to get a
 * binding for it. Each inflate overload without a component fills in DataBindingUtil's default
 * component and delegates to its deprecated twin, which calls inflateInternal with this layout id.
 * Both bind overloads work the same way through the superclass bind. The fields are public final
 * and set once by the constructor, which a subclass calls with views it has already looked up.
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
 * Holds the views of fragment_edit_person_company_data that the screens reach by id.
 */
public abstract class FragmentEditPersonCompanyDataBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btNext;
  @NonNull
  public final android.widget.EditText etCompanyEmail;
  @NonNull
  public final android.widget.EditText etCompanyName;
  @NonNull
  public final android.widget.EditText etCompanyPhone;
  @NonNull
  public final android.widget.EditText etPartName;
  @NonNull
  public final android.widget.ImageView iv;
  @NonNull
  public final android.widget.ImageView ivDelete;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Views arrive in field-name order (btNext, etCompanyEmail and so on through rv). A subclass
   * must pass them in exactly that order, because four of them are EditText and a swap would still
   * compile. _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected FragmentEditPersonCompanyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btNext,
      android.widget.EditText etCompanyEmail,
      android.widget.EditText etCompanyName,
      android.widget.EditText etCompanyPhone,
      android.widget.EditText etPartName,
      android.widget.ImageView iv,
      android.widget.ImageView ivDelete,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etCompanyEmail = etCompanyEmail;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.etPartName = etPartName;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.rv = rv;
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static FragmentEditPersonCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentEditPersonCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPersonCompanyDataBinding>inflateInternal(inflater, R.layout.fragment_edit_person_company_data, root, attachToRoot, component);
  }
  /**
   * No parent is given, so the inflated root gets no layout parameters from one and stays
   * detached.
   */
  @NonNull
  public static FragmentEditPersonCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentEditPersonCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPersonCompanyDataBinding>inflateInternal(inflater, R.layout.fragment_edit_person_company_data, null, false, component);
  }
  /**
   * Binds a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentEditPersonCompanyDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentEditPersonCompanyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_edit_person_company_data layout inflated with data binding.
    return (FragmentEditPersonCompanyDataBinding)bind(component, view, R.layout.fragment_edit_person_company_data);
  }
}
