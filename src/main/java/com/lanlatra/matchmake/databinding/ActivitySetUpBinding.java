/*
 * Exposes the seventeen id'd views of the activity_set_up layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to an already inflated root. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload hands
 * R.layout.activity_set_up to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields
 * are filled only through the protected constructor, so an instance always comes from a subclass
 * such as ActivitySetUpBindingImpl.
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
 * Holds the views of activity_set_up that the screens reach by id.
 */
public abstract class ActivitySetUpBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
   * views of the hierarchy it was built on; inflating again yields a new binding with new views.
   */
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.RelativeLayout relative1;
  @NonNull
  public final android.widget.RelativeLayout relative2;
  /**
   * The four switch fields use the app's MySwitchView type, so the layout must declare that class
   * for these ids or the subclass's casts throw.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchView1;
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchView2;
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchView3;
  @NonNull
  public final com.lanlatra.matchmake.view.MySwitchView switchView4;
  @NonNull
  public final android.widget.TextView textView1;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.TextView textView3;
  @NonNull
  public final android.widget.TextView textView4;
  @NonNull
  public final android.widget.TextView textViewAdo;
  @NonNull
  public final android.widget.TextView textViewBind;
  @NonNull
  public final android.widget.TextView textViewCache;
  @NonNull
  public final android.widget.TextView tvChange;
  @NonNull
  public final android.widget.TextView tvHelp;
  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ActivitySetUpBindingImpl passes 0. The views arrive in field order, which is not the order of
   * their slots in the subclass.
   */
  protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.RelativeLayout relative1,
      android.widget.RelativeLayout relative2,
      com.lanlatra.matchmake.view.MySwitchView switchView1,
      com.lanlatra.matchmake.view.MySwitchView switchView2,
      com.lanlatra.matchmake.view.MySwitchView switchView3,
      com.lanlatra.matchmake.view.MySwitchView switchView4,
      android.widget.TextView textView1,
      android.widget.TextView textView2,
      android.widget.TextView textView3,
      android.widget.TextView textView4,
      android.widget.TextView textViewAdo,
      android.widget.TextView textViewBind,
      android.widget.TextView textViewCache,
      android.widget.TextView tvChange,
      android.widget.TextView tvHelp,
      android.widget.TextView tvNumber) {
    // The base class has to be set up before the fields, since it keeps the component and root
    // that later bind and rebind calls use.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.switchView3 = switchView3;
    this.switchView4 = switchView4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textViewAdo = textViewAdo;
    this.textViewBind = textViewBind;
    this.textViewCache = textViewCache;
    this.tvChange = tvChange;
    this.tvHelp = tvHelp;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil currently holds as its default, so plain inflates
    // all share that one component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the layout is inflated with no parent and attachToRoot has no effect; with a
    // parent and attachToRoot true the inflated view is added to it.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload called with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, component);
  }
  public static ActivitySetUpBinding bind(@NonNull View view) {
    // Routes through the component overload, so both bind forms look the view up against the same
    // layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_set_up layout inflated with data binding.
    return (ActivitySetUpBinding)bind(component, view, R.layout.activity_set_up);
  }
}
