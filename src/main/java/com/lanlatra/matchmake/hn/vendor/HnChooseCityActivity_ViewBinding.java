/*
 * Binds six views of the city chooser layout into HnChooseCityActivity's fields and clears them on
 * unbind. Each lookup by resource ID throws if the view is missing or has another class. unbind
 * succeeds once and throws if the bindings were already cleared.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class HnChooseCityActivity_ViewBinding implements Unbinder {
  private HnChooseCityActivity target;

  @UiThread
  public HnChooseCityActivity_ViewBinding(HnChooseCityActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnChooseCityActivity_ViewBinding(HnChooseCityActivity target, View source) {
    this.target = target;

    // Both grids must be NoScrollRecyclerView instances in the layout.
    target.Province = Utils.findRequiredViewAsType(source, R.id.Province, "field 'Province'", NoScrollRecyclerView.class);
    target.City = Utils.findRequiredViewAsType(source, R.id.City, "field 'City'", NoScrollRecyclerView.class);
    target.hnCityName = Utils.findRequiredViewAsType(source, R.id.hn_city_name, "field 'hnCityName'", TextView.class);
    target.hnCitySure = Utils.findRequiredViewAsType(source, R.id.hn_city_sure, "field 'hnCitySure'", TextView.class);
    target.hnDialogClose = Utils.findRequiredViewAsType(source, R.id.hn_dialog_close, "field 'hnDialogClose'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.Province = null;
    target.City = null;
    target.hnCityName = null;
    target.hnCitySure = null;
    target.hnDialogClose = null;
    target.mScrollview = null;
  }
}
