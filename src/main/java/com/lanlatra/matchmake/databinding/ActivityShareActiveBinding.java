/*
 * Exposes the activity_share_active layout's edit text, title bar and forward text, plus the
 * binding of one included layout, as typed final fields. Static factories inflate the layout or
 * attach to an existing root. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the ones that take it, which pass R.layout.activity_share_active on to
 * ViewDataBinding.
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
 * Holds the views of activity_share_active that the screens reach by id.
 */
public abstract class ActivityShareActiveBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The EditText itself is held, not its text, so the current entry has to be read from it at the
   * time of use.
   */
  @NonNull
  public final android.widget.EditText etContent;
  /**
   * A nested binding for the list_item_active include, not a view; its views are reached through
   * its own fields, and ActivityShareActiveBindingImpl drives its rebinds.
   */
  @NonNull
  public final com.lanlatra.matchmake.databinding.ListItemActiveBinding include;
  /**
   * TitleBar is the app's own view type, so the view with this id in the layout must be that
   * class.
   */
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titlebar;
  @NonNull
  public final android.widget.TextView tvForward;

  /**
   * include comes second, between the edit text and the title bar; the subclass supplies it from
   * the slot mapBindings gives the include, not from a view id.
   */
  protected ActivityShareActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      com.lanlatra.matchmake.databinding.ListItemActiveBinding include,
      com.lanlatra.matchmake.view.TitleBar titlebar,
      android.widget.TextView tvForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.include = include;
    this.titlebar = titlebar;
    this.tvForward = tvForward;
  }

  @NonNull
  public static ActivityShareActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityShareActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the layout is inflated standalone and attachToRoot is ignored; with a parent,
    // attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ActivityShareActiveBinding>inflateInternal(inflater, R.layout.activity_share_active, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityShareActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityShareActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityShareActiveBinding>inflateInternal(inflater, R.layout.activity_share_active, null, false, component);
  }
  public static ActivityShareActiveBinding bind(@NonNull View view) {
    // Both bind forms end in ViewDataBinding.bind with this layout id, which is what lets the
    // result be cast to this type.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityShareActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_share_active layout inflated with data binding.
    return (ActivityShareActiveBinding)bind(component, view, R.layout.activity_share_active);
  }
}
