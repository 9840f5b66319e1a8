/*
 * Binds HnAddCustomActivity's layout to its view fields and sends clicks on four views to the
 * activity's onClick: the head image, the complete button, the toolbar's right view and the
 * set-item view. The constructor must run after the content view exists. unbind undoes every step
 * and works only once per binding.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.R;

/**
 * Binds HnAddCustomActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class HnAddCustomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it first so that a second unbind throws.
   */
  private HnAddCustomActivity target;

  /**
   * These views are kept here so that unbind can detach their listeners. The activity's own
   * mHeadIV is nulled separately, so for the head image this copy is the one that still reaches
   * the view.
   */
  private View viewHaacIvHead;
  private View viewHaacBtnComplete;
  private View viewToolbarRight;
  private View viewSetItemView;

  @UiThread
  public HnAddCustomActivity_ViewBinding(HnAddCustomActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. A layout
    // missing any of these ids makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAddCustomActivity_ViewBinding(final HnAddCustomActivity target, View source) {
    this.target = target;

    View view;
    target.basicRecycleview = Utils.findRequiredViewAsType(source, R.id.haac_recycleview, "field 'basicRecycleview'", NoScrollRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_pics, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.mIntroCountTextView = Utils.findRequiredViewAsType(source, R.id.txtView_introduce_txt_count, "field 'mIntroCountTextView'", TextView.class);
    target.mIntroEditText = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'mIntroEditText'", EditText.class);
    // The head image is both a field and a click target, so it is found once and then cast. The
    // cast fails if the layout holds a different view class under haac_iv_head.
    view = Utils.findRequiredView(source, R.id.haac_iv_head, "field 'mHeadIV' and method 'onClick'");
    target.mHeadIV = Utils.castView(view, R.id.haac_iv_head, "field 'mHeadIV'", ImageView.class);
    viewHaacIvHead = view;
    // The debouncing listener lets one click through and ignores more until its posted re-enable
    // runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haac_btn_complete, "method 'onClick'");
    viewHaacBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setItemView, "method 'onClick'");
    viewSetItemView = view;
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
    // The field is read and nulled before any view is touched, so a repeat call stops at the null
    // check.
    HnAddCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicRecycleview = null;
    target.recyclerView = null;
    target.mIntroCountTextView = null;
    target.mIntroEditText = null;
    target.mHeadIV = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewHaacIvHead.setOnClickListener(null);
    viewHaacIvHead = null;
    viewHaacBtnComplete.setOnClickListener(null);
    viewHaacBtnComplete = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSetItemView.setOnClickListener(null);
    viewSetItemView = null;
  }
}
