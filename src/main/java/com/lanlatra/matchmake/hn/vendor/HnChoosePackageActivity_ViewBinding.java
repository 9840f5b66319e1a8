/*
 * Connects the four views of HnChoosePackageActivity to its fields by id from a root view, and
 * sets those fields back to null in unbind. The first constructor uses the window's decor view as
 * that root.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class HnChoosePackageActivity_ViewBinding implements Unbinder {
  private HnChoosePackageActivity target;

  @UiThread
  public HnChoosePackageActivity_ViewBinding(HnChoosePackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnChoosePackageActivity_ViewBinding(HnChoosePackageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.hnChooseackageRecyclerview = Utils.findRequiredViewAsType(source, R.id.hn_chooseackage_recyclerview, "field 'hnChooseackageRecyclerview'", NoScrollRecyclerView.class);
    target.hnCanChooseBasePackage = Utils.findRequiredViewAsType(source, R.id.hn_can_choose_base_package, "field 'hnCanChooseBasePackage'", TextView.class);
    target.hnAlreadyChooseBasePackage = Utils.findRequiredViewAsType(source, R.id.hn_already_choose_base_package, "field 'hnAlreadyChooseBasePackage'", TextView.class);
    target.hnAlreadyChooseackageRecyclerview = Utils.findRequiredViewAsType(source, R.id.hn_already_chooseackage_recyclerview, "field 'hnAlreadyChooseackageRecyclerview'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChoosePackageActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnChooseackageRecyclerview = null;
    target.hnCanChooseBasePackage = null;
    target.hnAlreadyChooseBasePackage = null;
    target.hnAlreadyChooseackageRecyclerview = null;
  }
}
