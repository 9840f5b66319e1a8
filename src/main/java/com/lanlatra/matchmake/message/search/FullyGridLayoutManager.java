/*
 * Measures a grid RecyclerView at the total height of its rows, so it can sit inside a scrolling
 * parent and show every item. onMeasure visits the first item of each row, and measureScrapChild
 * measures that one view through the Recycler and leaves its size in measuredDimension. onMeasure
 * then adds up the heights.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid layout manager whose RecyclerView wraps all of its rows when it sits in a ScrollView
 * (an unbounded height): the wrap height is the sum of the rows' heights.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output of measureScrapChild. Index 0 holds the width plus horizontal margins and
     * index 1 the height plus vertical margins; only index 1 is read.
     */
    private final int[] measuredDimension = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int spanCount = getSpanCount();
        int height = 0;
        // Stepping by spanCount measures one item per row and takes its height as the row's
        // height. With 7 items and 3 spans, items 0, 3 and 6 are measured, and at a width of 900
        // each is given exactly 300.
        for (int i = 0; i < getItemCount(); i += spanCount) {
            if (measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(widthSize / spanCount, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))) {
                height += measuredDimension[1];
            }
        }
        // An exact height from the parent overrides the sum. Otherwise the sum is used, even if it
        // exceeds an AT_MOST limit.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(widthSize, height);
    }

    private boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec) {
        if (position >= getItemCount()) {
            return false;
        }
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        // The measured view goes back to the Recycler so that layout can reuse it.
        recycler.recycleView(view);
        return true;
    }
}
