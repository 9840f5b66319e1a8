/*
 * Finds the detail screen's eight views in the activity's view tree and assigns them to its
 * fields. It also wires the reward and contact texts to the rewarding and contactHn methods. Each
 * lookup is a required one, so every id must be present in the layout. unbind clears all of these
 * and may run only once.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnDetailActivity_ViewBinding implements Unbinder {

    private HnDetailActivity target;

    /**
     * Both clicked views are kept so that unbind can remove their listeners.
     */
    private View rewardingView;
    private View contactHnView;

    @UiThread
    public HnDetailActivity_ViewBinding(HnDetailActivity target) {
        // With no view given, lookups start from the window's decor view, which contains the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnDetailActivity_ViewBinding(final HnDetailActivity target, View source) {
        this.target = target;

        target.hn_detail_rcv = Utils.findRequiredViewAsType(source, R.id.hn_detail_rcv, "field 'hn_detail_rcv'", RecyclerView.class);
        target.hn_bottom_rl = Utils.findRequiredViewAsType(source, R.id.hn_bottom_rl, "field 'hn_bottom_rl'", RelativeLayout.class);
        target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", RelativeLayout.class);
        target.fale_tab_rg = Utils.findRequiredViewAsType(source, R.id.fale_tab_rg, "field 'fale_tab_rg'", RadioGroup.class);
        target.boy_rb = Utils.findRequiredViewAsType(source, R.id.boy_rb, "field 'boy_rb'", RadioButton.class);
        target.girl_rb = Utils.findRequiredViewAsType(source, R.id.girl_rb, "field 'girl_rb'", RadioButton.class);
        target.teacher_recommend_tv = Utils.findRequiredViewAsType(source, R.id.teacher_recommend_tv, "field 'teacher_recommend_tv'", TextView.class);
        // The divider is bound as a plain View, so no type cast is checked for it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        View view;
        view = Utils.findRequiredView(source, R.id.rewarding_tv, "method 'rewarding'");
        rewardingView = view;
        // The listener is a debouncing one, so a rapid repeat tap is ignored rather than calling
        // rewarding twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.rewarding();
            }
        });

        view = Utils.findRequiredView(source, R.id.contact_hn_tv, "method 'contactHn'");
        contactHnView = view;
        // The contact text gets the same debouncing listener, which calls contactHn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.contactHn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnDetailActivity target = this.target;
        // A second call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hn_detail_rcv = null;
        target.hn_bottom_rl = null;
        target.top_bar = null;
        target.fale_tab_rg = null;
        target.boy_rb = null;
        target.girl_rb = null;
        target.teacher_recommend_tv = null;
        target.divider = null;

        // Removing the listeners stops a late click from reaching an activity whose bindings have
        // been cleared.
        rewardingView.setOnClickListener(null);
        rewardingView = null;
        contactHnView.setOnClickListener(null);
        contactHnView = null;
    }
}
