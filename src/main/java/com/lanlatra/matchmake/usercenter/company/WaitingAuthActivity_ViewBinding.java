/*
 * Assigns WaitingAuthActivity's five view fields from the layout and wires four of those views to
 * the activity's onClick, all inside the constructor; unbind reverses both. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set. The
 * clickable views are also kept here, so unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;
import com.lanlatra.matchmake.R;

/**
 * Binds WaitingAuthActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class WaitingAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private WaitingAuthActivity target;

  private View viewSetItemViewForbidBeSearch;
  private View viewSetItemViewHideInCompany;
  private View viewSetItemViewHideCompany;
  private View viewAwaBtnComplete;

  @UiThread
  public WaitingAuthActivity_ViewBinding(WaitingAuthActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingAuthActivity_ViewBinding(final WaitingAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing, and castView fails the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.setItemView_forbid_be_search, "field 'serchView' and method 'onClick'");
    target.serchView = Utils.castView(view, R.id.setItemView_forbid_be_search, "field 'serchView'", SetItemToggleView.class);
    viewSetItemViewForbidBeSearch = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hide_in_company, "field 'hideView' and method 'onClick'");
    target.hideView = Utils.castView(view, R.id.setItemView_hide_in_company, "field 'hideView'", SetItemToggleView.class);
    viewSetItemViewHideInCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView_hide_company, "field 'hideCompanyName' and method 'onClick'");
    target.hideCompanyName = Utils.castView(view, R.id.setItemView_hide_company, "field 'hideCompanyName'", SetItemToggleView.class);
    viewSetItemViewHideCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click handler, so no separate view field is kept for it.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.setItemView_company_name, "field 'companyName'", SetItemTxtView.class);
    view = Utils.findRequiredView(source, R.id.awa_btn_complete, "field 'mCompleteBTN' and method 'onClick'");
    target.mCompleteBTN = Utils.castView(view, R.id.awa_btn_complete, "field 'mCompleteBTN'", Button.class);
    viewAwaBtnComplete = view;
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
    WaitingAuthActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serchView = null;
    target.hideView = null;
    target.hideCompanyName = null;
    target.companyName = null;
    target.mCompleteBTN = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewSetItemViewForbidBeSearch.setOnClickListener(null);
    viewSetItemViewForbidBeSearch = null;
    viewSetItemViewHideInCompany.setOnClickListener(null);
    viewSetItemViewHideInCompany = null;
    viewSetItemViewHideCompany.setOnClickListener(null);
    viewSetItemViewHideCompany = null;
    viewAwaBtnComplete.setOnClickListener(null);
    viewAwaBtnComplete = null;
  }
}
