/*
 * Lays out every item on each layout pass, filling rows from left to right, and records the
 * content height. The vertical offset is kept in mOffsetY and subtracted during layout, so a
 * relayout keeps the scroll position. scrollVerticallyBy clamps that offset to the content height
 * and shifts the laid-out children by the amount used.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new line when the next one does not fit (tags).
 * With autoScroll false the list does not scroll; it is meant to show all its items.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean mScrollable;
    private int mTotalHeight;
    private int mOffsetY;

    public FlowLayoutManager(Context context, boolean autoScroll) {
        this.mScrollable = autoScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mTotalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already has an item, so an item wider than the row gets its
            // own row: with width 300 and items 120 wide, the third starts at 240, 360 > 300, so
            // it moves to a new row.
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top - mOffsetY, left + w, top + h - mOffsetY);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Content height includes the last row and bottom padding, which bounds scrolling.
        mTotalHeight = top + lineHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollable;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Largest offset: 900 of content in a 600-high list allows scrolling up to 300.
        int max = Math.max(0, mTotalHeight - getHeight());
        int target = Math.max(0, Math.min(max, mOffsetY + dy));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        // Children move opposite to the scroll, and the used amount is returned so the list knows
        // how much of dy was taken.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
