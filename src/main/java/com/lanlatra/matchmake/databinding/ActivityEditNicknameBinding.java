/*
 * Types the activity_edit_nickname layout. Five views with ids become public final fields: an edit
 * text, a clear icon, a title bar and two text views. The static methods inflate the layout or
 * attach to one already inflated. The layout has no variables, so beyond the views the binding
 * holds no state.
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
 * Holds the views of activity_edit_nickname that the screens reach by id.
 */
public abstract class ActivityEditNicknameBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and, being final, never changes, so screens may
   * keep a reference to it.
   */
  @NonNull
  public final android.widget.EditText et;
  @NonNull
  public final android.widget.ImageView ivClear;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvRemark;
  @NonNull
  public final android.widget.TextView tvTextCount;

  /**
   * tvRemark and tvTextCount are both TextViews, so swapping them in the subclass's call would
   * compile and mix them up; the argument order must match these parameters.
   */
  protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText et,
      android.widget.ImageView ivClear,
      com.lanlatra.matchmake.view.TitleBar titleBar,
      android.widget.TextView tvRemark,
      android.widget.TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
    this.tvRemark = tvRemark;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding made for it, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEditNicknameBinding>inflateInternal(inflater, R.layout.activity_edit_nickname, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not added to any container.
    return ViewDataBinding.<ActivityEditNicknameBinding>inflateInternal(inflater, R.layout.activity_edit_nickname, null, false, component);
  }
  public static ActivityEditNicknameBinding bind(@NonNull View view) {
    // Attaches to an already inflated activity_edit_nickname tree with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_edit_nickname layout inflated with data binding.
    return (ActivityEditNicknameBinding)bind(component, view, R.layout.activity_edit_nickname);
  }
}
