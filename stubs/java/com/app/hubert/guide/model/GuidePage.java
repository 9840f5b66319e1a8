// Stand-in for NewbieGuide (com.app.hubert.guide), not served: one page of a guide, a layout over the highlights.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    /**
     * This is always true because the stub has no setter; in NewbieGuide, setEverywhereCancelable
     * can turn it off.
     */
    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
