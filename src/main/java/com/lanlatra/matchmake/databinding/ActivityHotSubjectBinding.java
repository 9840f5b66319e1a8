/*
 * Gives screens typed access to the two views of activity_hot_subject, a RecyclerView and a
 * TextView, and offers static ways to obtain an instance. Each inflate overload either supplies
 * the default binding component or hands the layout id to inflateInternal. The bind overloads
 * attach to an already inflated view in the same way. The fields are final and set once by the
 * constructor, which is protected so a subclass can call it.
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
 * Holds the views of activity_hot_subject that the screens reach by id.
 */
public abstract class ActivityHotSubjectBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotSubject;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the implementation in this package
   * passes 0 because it observes no fields.
   */
  protected ActivityHotSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvHotSubject,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHotSubject = rvHotSubject;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHotSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityHotSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotSubjectBinding>inflateInternal(inflater, R.layout.activity_hot_subject, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityHotSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityHotSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and its
    // layout_ attributes have no parent to be applied against until the caller adds it somewhere.
    return ViewDataBinding.<ActivityHotSubjectBinding>inflateInternal(inflater, R.layout.activity_hot_subject, null, false, component);
  }
  public static ActivityHotSubjectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHotSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_hot_subject layout inflated with data binding.
    return (ActivityHotSubjectBinding)bind(component, view, R.layout.activity_hot_subject);
  }
}
