/*
 * Binds HnManageCustomActivity's view pager to its mViewPager field and sends clicks on the
 * toolbar's right view and the filter radio view to the activity's onClick. unbind undoes all of
 * it and throws if it is called a second time.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.IndexViewPager;
import com.lanlatra.matchmake.R;

/**
 * Binds HnManageCustomActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnManageCustomActivity_ViewBinding implements Unbinder {
  private HnManageCustomActivity target;

  private View viewToolbarRight;
  private View viewFaRadioFiltrate;

  @UiThread
  public HnManageCustomActivity_ViewBinding(HnManageCustomActivity target) {
    // Looks up views under the window's decor view, so it only works once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnManageCustomActivity_ViewBinding(final HnManageCustomActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast in one step. Another view class under viewPager_shop makes the lookup throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_shop, "field 'mViewPager'", IndexViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only: the activity has no field for this view, so this class holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.fa_radio_filtrate, "method 'onClick'");
    viewFaRadioFiltrate = view;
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
    // Clearing target before anything else is what turns a repeated unbind into an
    // IllegalStateException.
    HnManageCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // The listeners hold the activity, so they are removed as well as the references.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewFaRadioFiltrate.setOnClickListener(null);
    viewFaRadioFiltrate = null;
  }
}
