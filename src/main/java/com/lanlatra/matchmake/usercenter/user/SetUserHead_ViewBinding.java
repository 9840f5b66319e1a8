/*
 * Attaches a debounced click listener to each of seven views in a given tree, all calling the
 * target's onClick with the tapped view, and binds no fields. There is only the two-argument
 * constructor, so the caller must supply the root to search. unbind later detaches the seven
 * listeners through the views kept in private fields, and it may run only once.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

/**
 * Binds SetUserHead's click handlers from its @OnClick annotations, and undoes them in unbind.
 */
public class SetUserHead_ViewBinding implements Unbinder {
  private SetUserHead target;

  /**
   * One field per clicked view, kept only so unbind can remove each listener and release the
   * target it captured.
   */
  private View viewAuiLlTags;
  private View viewIuhLlDynamic;
  private View viewForClick;
  private View viewAucIvHead;
  private View viewAucTvCompany;
  private View viewAucLlSign;
  private View viewIuhLlActive;

  /**
   * The source can be any view tree that holds all seven ids. A missing id throws an
   * IllegalStateException naming the onClick binding, and listeners set before it stay attached.
   */
  @UiThread
  public SetUserHead_ViewBinding(final SetUserHead target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.aui_ll_tags, "method 'onClick'");
    viewAuiLlTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is the only way onClick can tell which of the seven was hit.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iuh_ll_dynamic, "method 'onClick'");
    viewIuhLlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_click, "method 'onClick'");
    viewForClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_iv_head, "method 'onClick'");
    viewAucIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_tv_company, "method 'onClick'");
    viewAucTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_ll_sign, "method 'onClick'");
    viewAucLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iuh_ll_active, "method 'onClick'");
    viewIuhLlActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing on the target is nulled after this, because no field was bound. Clearing this
    // reference is what makes a second unbind throw.
    this.target = null;


    // Each listener holds the target, so removing all seven is what frees the target from these
    // views.
    viewAuiLlTags.setOnClickListener(null);
    viewAuiLlTags = null;
    viewIuhLlDynamic.setOnClickListener(null);
    viewIuhLlDynamic = null;
    viewForClick.setOnClickListener(null);
    viewForClick = null;
    viewAucIvHead.setOnClickListener(null);
    viewAucIvHead = null;
    viewAucTvCompany.setOnClickListener(null);
    viewAucTvCompany = null;
    viewAucLlSign.setOnClickListener(null);
    viewAucLlSign = null;
    viewIuhLlActive.setOnClickListener(null);
    viewIuhLlActive = null;
  }
}
