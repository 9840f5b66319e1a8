// Stand-in for NewbieGuide (com.app.hubert.guide), not served: a view to leave uncovered by the guide's dim layer.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's bounds, relative to the given parent's window position, grown by the padding; null when the view is absent. */
    public RectF getRectF(View target) {
        if (view == null || target == null) {
            return null;
        }
        int[] parentLoc = new int[2];
        int[] loc = new int[2];
        target.getLocationInWindow(parentLoc);
        view.getLocationInWindow(loc);
        float left = loc[0] - parentLoc[0] - padding;
        float top = loc[1] - parentLoc[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2f * padding, top + view.getHeight() + 2f * padding);
    }
}
