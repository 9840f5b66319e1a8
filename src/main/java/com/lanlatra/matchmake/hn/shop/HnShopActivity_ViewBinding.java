/*
 * Connects HnShopActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view under a root view, casts it into the activity's field, and routes clicks on
 * four views to the activity's ocClick. It keeps those four clickable views in fields so that
 * unbind can detach their listeners and null every bound field on the activity. unbind works once;
 * after it target is null and a second call throws.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.renneza.view.IndexViewPager;

public class HnShopActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HnShopActivity target;

    /**
     * Click-source views kept only so unbind can remove their listeners.
     */
    private View view2131690042;
    private View view2131690047;
    private View view2131690051;
    private View view2131690043;

    @UiThread
    public HnShopActivity_ViewBinding(HnShopActivity target) {
        // Uses the window's decor view as the root, so views are searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnShopActivity_ViewBinding(final HnShopActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has another type, so a layout
        // mismatch shows up at binding time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_shop, "field 'mViewPager'", IndexViewPager.class);
        // ahs_iv_head is both a field and a click source, so it is found once, cast into mHeadIV
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.ahs_iv_head, "field 'mHeadIV' and method 'ocClick'");
        target.mHeadIV = Utils.castView(view, R.id.ahs_iv_head, "field 'mHeadIV'", ImageView.class);
        view2131690042 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the previous one, which keeps a double tap from running ocClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClick(p0);
            }
        });
        target.mLevelIV = Utils.findRequiredViewAsType(source, R.id.ahs_iv_level, "field 'mLevelIV'", ImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ahs_tv_name, "field 'mNameTV'", TextView.class);
        target.mForMealTV = Utils.findRequiredViewAsType(source, R.id.ahs_for_meal, "field 'mForMealTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ahs_tv_collect, "field 'mCollectTV' and method 'ocClick'");
        target.mCollectTV = Utils.castView(view, R.id.ahs_tv_collect, "field 'mCollectTV'", TextView.class);
        view2131690047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClick(p0);
            }
        });
        target.mCollectNumTV = Utils.findRequiredViewAsType(source, R.id.ahs_tv_collect_num, "field 'mCollectNumTV'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ahs_ratingbar, "field 'mRatingBar'", RatingBar.class);
        // The contact button and the name row have no field, only a listener forwarding to
        // ocClick.
        view = Utils.findRequiredView(source, R.id.ahs_btn_contact_matchmaker, "method 'ocClick'");
        view2131690051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ahs_rl_name, "method 'ocClick'");
        view2131690043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnShopActivity target = this.target;
        // A second unbind throws instead of silently clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mHeadIV = null;
        target.mLevelIV = null;
        target.mNameTV = null;
        target.mForMealTV = null;
        target.mCollectTV = null;
        target.mCollectNumTV = null;
        target.mRatingBar = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        view2131690042.setOnClickListener(null);
        view2131690042 = null;
        view2131690047.setOnClickListener(null);
        view2131690047 = null;
        view2131690051.setOnClickListener(null);
        view2131690051 = null;
        view2131690043.setOnClickListener(null);
        view2131690043 = null;
    }
}
