/*
 * Connects SetPrivacyActivity's four annotated fields to views in its layout and routes taps on
 * the three toggles to its onClick. The constructor looks up each id under a source view and
 * stores the view in the target's field. For each toggle it also keeps its own reference, so
 * unbind can later detach the listener. unbind clears all of this and may be called only once.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;

public class SetPrivacyActivity_ViewBinding implements Unbinder {
    private SetPrivacyActivity target;

    private View forbidBeSearchView;
    private View hideInCompanyView;
    private View hideCompanyView;

    @UiThread
    public SetPrivacyActivity_ViewBinding(SetPrivacyActivity target) {
        // With no explicit source, lookup starts from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPrivacyActivity_ViewBinding(final SetPrivacyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the text passed in names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.setItemView_forbid_be_search, "field 'serchView' and method 'onClick'");
        target.serchView = Utils.castView(view, R.id.setItemView_forbid_be_search, "field 'serchView'", SetItemToggleView.class);
        forbidBeSearchView = view;
        // A debouncing listener forwards only to target.onClick, so the activity's switch on the
        // view id decides which request is sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setItemView_hide_in_company, "field 'hideView' and method 'onClick'");
        target.hideView = Utils.castView(view, R.id.setItemView_hide_in_company, "field 'hideView'", SetItemToggleView.class);
        hideInCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setItemView_hide_company, "field 'hideCompanyName' and method 'onClick'");
        target.hideCompanyName = Utils.castView(view, R.id.setItemView_hide_company, "field 'hideCompanyName'", SetItemToggleView.class);
        hideCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // companyName only displays text, so it gets no listener and needs no saved view
        // reference.
        target.companyName = Utils.findRequiredViewAsType(source, R.id.setItemView_company_name, "field 'companyName'", SetItemTxtView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SetPrivacyActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serchView = null;
        target.hideView = null;
        target.hideCompanyName = null;
        target.companyName = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        forbidBeSearchView.setOnClickListener(null);
        forbidBeSearchView = null;
        hideInCompanyView.setOnClickListener(null);
        hideInCompanyView = null;
        hideCompanyView.setOnClickListener(null);
        hideCompanyView = null;
    }
}
