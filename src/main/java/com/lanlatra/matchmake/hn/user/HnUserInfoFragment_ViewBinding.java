/*
 * Connects the profile fragment's nine fields to views under the fragment's root view and routes
 * taps on the dynamics block to onDynamicClick. unbind clears the fields and detaches that
 * listener. There is no one-argument constructor, so the caller must always pass the root view.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnUserInfoFragment_ViewBinding implements Unbinder {
  private HnUserInfoFragment target;

  /**
   * Held so unbind can remove the click listener after target has been nulled.
   */
  private View mDynamicLLView;

  @UiThread
  public HnUserInfoFragment_ViewBinding(final HnUserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fhui_recycleview, "field 'recyclerView'", UltimateRecyclerView.class);
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.ahui_view, "field 'line'");
    // One lookup serves both the field and the click listener. A missing view fails with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.iuh_ll_dynamic, "field 'mDynamicLL' and method 'onDynamicClick'");
    target.mDynamicLL = Utils.castView(view, R.id.iuh_ll_dynamic, "field 'mDynamicLL'", LinearLayout.class);
    mDynamicLLView = view;
    // The debouncing listener drops rapid repeat taps before calling onDynamicClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicClick();
      }
    });
    target.mDynamicNumTV = Utils.findRequiredViewAsType(source, R.id.auc_tv_dynamic_num, "field 'mDynamicNumTV'", TextView.class);
    target.mDynamicNumTitleTV = Utils.findRequiredViewAsType(source, R.id.iuh_dynamic, "field 'mDynamicNumTitleTV'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.mIntroductionTV = Utils.findRequiredViewAsType(source, R.id.fhu_tv_self_introduction, "field 'mIntroductionTV'", TextView.class);
    target.mDynamicContentTV = Utils.findRequiredViewAsType(source, R.id.auc_tv_dynamic_content, "field 'mDynamicContentTV'", TextView.class);
    target.mDynamicPhotoLL = Utils.findRequiredViewAsType(source, R.id.photos_gallary, "field 'mDynamicPhotoLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUserInfoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.line = null;
    target.mDynamicLL = null;
    target.mDynamicNumTV = null;
    target.mDynamicNumTitleTV = null;
    target.horizontalScrollView = null;
    target.mIntroductionTV = null;
    target.mDynamicContentTV = null;
    target.mDynamicPhotoLL = null;

    // After this, taps on the block no longer reach the fragment.
    mDynamicLLView.setOnClickListener(null);
    mDynamicLLView = null;
  }
}
