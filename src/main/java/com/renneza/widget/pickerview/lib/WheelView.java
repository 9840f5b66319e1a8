/*
 * Draws the adapter's items as text rows of height textSize times lineSpacingMultiplier, centred
 * on currentItem and shifted by dragOffset while a finger moves. Each time a drag moves the offset
 * past half a row, currentItem moves one step and a full row is taken off the offset. Release
 * resets the offset and reports currentItem. setCurrentItem and setAdapter change the index
 * silently through clamp, which wraps on cyclic wheels and caps otherwise.
 */
package com.renneza.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renneza.widget.pickerview.adapter.WheelAdapter;
import com.renneza.widget.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the selected item sits in the middle between two lines, its
 * neighbours above and below. Dragging turns the wheel; on release it settles on the nearest item
 * and tells the listener. Cyclic wheels wrap around at both ends.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * Kept odd, so the selected row has as many rows above it as below it.
     */
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 2.0f;
    private float textSize;
    private String label;
    private boolean cyclic = true;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity turns 16 sp into pixels and follows the user's font-size setting.
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        applyTextSize();
    }

    private void applyTextSize() {
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The index is re-fitted to the new item count; on a cyclic wheel it wraps, e.g. index 30
        // with 28 items becomes 2.
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        // The drag offset is dropped and no listener is called.
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItemsVisible(int visibleCount) {
        // An even count is raised by one and anything below 3 becomes 3, e.g. 4 gives 5 and 0
        // gives 3.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = Math.max(3, visibleCount);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero or negative values are ignored, since they would give rows of zero or negative
        // height.
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            applyTextSize();
            requestLayout();
        }
    }

    /** Text drawn after the selected item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Only the flag changes; currentItem keeps its value until the next setCurrentItem or
     * setAdapter.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // The double modulo wraps negative indexes too: with 12 items, -1 gives 11 and 13
            // gives 1.
            return ((index % count) + count) % count;
        }
        // Non-cyclic wheels cap instead, e.g. -1 gives 0 and 13 gives 11.
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisible rows exactly. For example, 16 sp at scaledDensity 2 is 32 px,
        // so a row is 64 px and 7 rows are 448 px plus padding. The width allows five text sizes.
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = (int) (textSize * 5) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        // The two lines sit half a row above and below the centre and frame the selected row; they
        // are drawn even with no items.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row is drawn on each side so a row sliding in during a drag already has text;
        // with 7 visible rows, i runs from -4 to 4.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + dragOffset;
            String text = String.valueOf(adapter.getItem(index));
            // The middle row is drawn as selected, with its label, only while it lies within half
            // a row of the centre, which can fail only at a non-cyclic end.
            boolean center = i == 0 && Math.abs(dragOffset) < h / 2;
            if (center && label != null) {
                text = text + label;
            }
            Paint paint = center ? centerPaint : outerPaint;
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically on y.
            canvas.drawText(text, cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parents such as a scroll view or pager from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down moves to earlier items. With 64 px rows, an offset of 40 becomes
                // -24 and currentItem drops by one. At a non-cyclic start the loop stops, and the
                // offset keeps growing.
                while (dragOffset > h / 2 && (cyclic || currentItem > 0)) {
                    dragOffset -= h;
                    currentItem = clamp(currentItem - 1);
                }
                // The mirror case for dragging up moves to later items; count() - 1 is the last
                // index.
                while (dragOffset < -h / 2 && (cyclic || currentItem < count() - 1)) {
                    dragOffset += h;
                    currentItem = clamp(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops the leftover offset, so the wheel snaps to currentItem without
                // animation; the listener gets the index even when it did not change.
                dragOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
