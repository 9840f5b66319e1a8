/*
 * Exposes eight views of the activity_attention_list layout as final public fields, with static
 * factories that either inflate that layout or wrap a view that was already inflated. Every
 * factory ends in the data binding library's inflateInternal or bind for
 * R.layout.activity_attention_list, which creates the concrete subclass. That subclass finds the
 * views and hands them to the protected constructor, which only stores them. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(), so most callers use those.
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
 * Holds the views of activity_attention_list that the screens reach by id.
 */
public abstract class ActivityAttentionListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btGroupChat;
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.ImageView ivImage;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout stl;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar5;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvForward;
  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  /**
   * Called by the concrete subclass once it has found the views. The parameters run in
   * alphabetical field order, from btGroupChat to vp, and each is stored unchanged in the field of
   * the same name.
   */
  protected ActivityAttentionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btGroupChat,
      android.widget.EditText etSearch,
      android.widget.ImageView ivImage,
      com.flyco.tablayout.SlidingTabLayout stl,
      com.lanlatra.matchmake.view.TitleBar titleBar5,
      android.widget.TextView tvContent,
      android.widget.TextView tvForward,
      androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGroupChat = btGroupChat;
    this.etSearch = etSearch;
    this.ivImage = ivImage;
    this.stl = stl;
    this.titleBar5 = titleBar5;
    this.tvContent = tvContent;
    this.tvForward = tvForward;
    this.vp = vp;
  }

  /**
   * root may be null. The inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionListBinding>inflateInternal(inflater, R.layout.activity_attention_list, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and with attachToRoot false, so the root view comes back detached and
   * the caller must place it.
   */
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionListBinding>inflateInternal(inflater, R.layout.activity_attention_list, null, false, component);
  }
  public static ActivityAttentionListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAttentionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_attention_list layout inflated with data binding.
    return (ActivityAttentionListBinding)bind(component, view, R.layout.activity_attention_list);
  }
}
