/*
 * Looks up the views of HnSetChoiceActivity by id and routes clicks on the city label, reset and
 * confirm to its onClick; unbind clears the fields and removes those listeners.
 */
package com.lanlatra.matchmake.hn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;

public class HnSetChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private HnSetChoiceActivity target;

    /**
     * Keep the clickable views so unbind can remove their listeners.
     */
    private View view2131691415;
    private View view2131691416;
    private View view2131692122;

    @UiThread
    public HnSetChoiceActivity_ViewBinding(HnSetChoiceActivity target) {
        // Binds against the window's decor view, so the ids are looked up in the whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnSetChoiceActivity_ViewBinding(final HnSetChoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of the wrong type; the text names
        // the field in that error.
        target.sexRecycleView = Utils.findRequiredViewAsType(source, R.id.vs_recycleview_sex, "field 'sexRecycleView'", NoScrollRecyclerView.class);
        target.eduRecycleView = Utils.findRequiredViewAsType(source, R.id.vs_recycleview_edu, "field 'eduRecycleView'", NoScrollRecyclerView.class);
        target.companyRecycleView = Utils.findRequiredViewAsType(source, R.id.vs_recycleview_company_type, "field 'companyRecycleView'", NoScrollRecyclerView.class);
        target.hnRecycleView = Utils.findRequiredViewAsType(source, R.id.vs_recycleview_hn, "field 'hnRecycleView'", NoScrollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sv_tv_city, "field 'mLocationTV' and method 'onClick'");
        target.mLocationTV = Utils.castView(view, R.id.sv_tv_city, "field 'mLocationTV'", TextView.class);
        view2131692122 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so
        // confirm cannot finish the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mMinAgeTV = Utils.findRequiredViewAsType(source, R.id.vs_et_min_age, "field 'mMinAgeTV'", TextView.class);
        target.mMaxAgeTV = Utils.findRequiredViewAsType(source, R.id.vs_et_max_age, "field 'mMaxAgeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vs_tv_reset, "method 'onClick'");
        view2131691415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.vs_tv_confirm, "method 'onClick'");
        view2131691416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnSetChoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sexRecycleView = null;
        target.eduRecycleView = null;
        target.companyRecycleView = null;
        target.hnRecycleView = null;
        target.mLocationTV = null;
        target.mMinAgeTV = null;
        target.mMaxAgeTV = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131692122.setOnClickListener(null);
        view2131692122 = null;
        view2131691415.setOnClickListener(null);
        view2131691415 = null;
        view2131691416.setOnClickListener(null);
        view2131691416 = null;
    }
}
