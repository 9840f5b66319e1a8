/*
 * Draws one dot per page in a centered row, each in a cell two dot sizes wide, with the current
 * page white. setWidthNoData sets the page count and remeasures. setCurrentPosition wraps
 * positions by the count, so a looping pager's large position maps onto a dot.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, the current one highlighted. No dots are drawn for fewer than two
 * pages.
 */
public class PageIndicator extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentPosition;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    /** Sets the number of pages. */
    public void setWidthNoData(int count) {
        // Negative counts become 0; a current position past the new count goes back to the first
        // page.
        this.count = Math.max(0, count);
        if (currentPosition >= this.count) {
            currentPosition = 0;
        }
        // requestLayout is needed because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        // position 5 with 3 pages shows dot 2; negatives show dot 0.
        this.currentPosition = count == 0 ? 0 : Math.max(0, position) % count;
        invalidate();
    }

    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    public int getCount() {
        return count;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private float dot() {
        // Dot size of 6 dp; each dot has radius half of this in a cell twice this wide.
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three pages at density 2 give a dot size of 12, so 72 px wide and 24 px high, unless the
        // spec says otherwise.
        int w = (int) (count * dot() * 2);
        int h = (int) (dot() * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 2) {
            return;
        }
        float d = dot();
        // Centers the row and puts the first dot in the middle of its cell: width 100 and 3 pages
        // of 24 give (100 - 72) / 2 + 12 = 26, then 50 and 74.
        float start = (getWidth() - count * d * 2) / 2f + d;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * d * 2, cy, d / 2, i == currentPosition ? selectedPaint : normalPaint);
        }
    }
}
