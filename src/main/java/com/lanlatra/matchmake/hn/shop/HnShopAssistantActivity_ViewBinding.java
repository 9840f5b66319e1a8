/*
 * Binds only the pager field of HnShopAssistantActivity from a root view, with no click handlers;
 * unbind clears that field and the target, and throws if called a second time.
 */
package com.lanlatra.matchmake.hn.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.IndexViewPager;

public class HnShopAssistantActivity_ViewBinding implements Unbinder {
    private HnShopAssistantActivity target;

    @UiThread
    public HnShopAssistantActivity_ViewBinding(HnShopAssistantActivity target) {
        // Searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HnShopAssistantActivity_ViewBinding(HnShopAssistantActivity target, View source) {
        this.target = target;

        // Throws when viewPager_shop is missing or is not an IndexViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_shop, "field 'mViewPager'", IndexViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnShopAssistantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
