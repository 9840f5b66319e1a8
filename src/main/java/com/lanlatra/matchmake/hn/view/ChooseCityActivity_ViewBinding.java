/*
 * Binds ChooseCityActivity's views for ButterKnife. The constructor looks up the province list,
 * city list and province header by ID and assigns them to the activity's fields. It also wires the
 * back view to onBack through a debouncing click listener. unbind reverses all of this and may be
 * called only once.
 */
package com.lanlatra.matchmake.hn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View backView;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the description string names the field
    // in that error.
    target.provinceListView = Utils.findRequiredViewAsType(source, R.id.al_lv_province, "field 'provinceListView'", ListView.class);
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.al_lv_city, "field 'cityListView'", ListView.class);
    target.mProvinceTV = Utils.findRequiredViewAsType(source, R.id.al_province, "field 'mProvinceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alc_ll_back, "method 'onBack'");
    // Kept so that unbind can detach the click listener.
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so onBack is not run twice from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceListView = null;
    target.cityListView = null;
    target.mProvinceTV = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
