/*
 * Draws a grid's divider lines with the theme's list divider and reserves room for them through
 * item offsets. Both use the same widths, so the lines fall into the gaps the offsets leave.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the system list divider between the cells of a grid with spanCount columns: a line under
 * every cell and one right of every cell but the last of its row. spanCount must match the grid's.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;
    private final int mSpanCount;

    public DividerGridItemDecoration(Context context, int spanCount) {
        // Resolved against the given context's theme, and the TypedArray is recycled right after
        // reading. mDivider stays null when the theme gives no divider.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mSpanCount = spanCount;
    }

    private int dividerHeight() {
        // Never below 1. A missing drawable, or one whose intrinsic size is -1 (as a plain color
        // drawable reports), still yields a 1 px gap, although onDraw draws nothing when the
        // drawable is null.
        return mDivider == null ? 1 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    private int dividerWidth() {
        return mDivider == null ? 1 : Math.max(1, mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // the line under the cell
            int left = child.getLeft() - params.leftMargin;
            // The line runs dividerWidth past the cell's right edge, so it also covers the corner
            // where it meets the vertical line.
            int right = child.getRight() + params.rightMargin + dividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
            // the line right of the cell
            int position = parent.getChildAdapterPosition(child);
            // Finds the last column. With 3 spans, positions 2, 5 and 8 give (p+1)%3 == 0 and get
            // no right line. A spanCount of 0 or less never skips, and a position of -1 gives 0,
            // so it is skipped too.
            if (mSpanCount > 0 && (position + 1) % mSpanCount == 0) {
                continue;
            }
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean lastColumn = mSpanCount > 0 && (position + 1) % mSpanCount == 0;
        // Every cell gets a bottom gap, the last row included. Only last-column cells lose the
        // right gap, which matches the skip in onDraw.
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), dividerHeight());
    }
}
