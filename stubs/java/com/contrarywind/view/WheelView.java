// Stand-in for the Android-PickerView wheel (com.contrarywind.view.WheelView), not served: a vertical wheel that
// shows a few items around the selected one between two divider lines. Dragging or flinging scrolls it; when it
// settles on an item the OnItemSelectedListener is told the index. Optionally cyclic, with fading outer items.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int currentItem;
    /** Scroll offset in pixels from item 0. */
    private float totalScrollY;
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paintCenter.setColor(0xFF2a2a2a);
        paintOuter.setColor(0xFFa8a8a8);
        paintDivider.setColor(0xFFd5d5d5);
        paintDivider.setStrokeWidth(density);
        setTextSize(18f);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        this.totalScrollY = currentItem * itemHeight();
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(count - 1, currentItem));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        totalScrollY = currentItem * itemHeight();
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setDividerWidth(int width) {
        paintDivider.setStrokeWidth(width);
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) {
            count += 1;
        }
        this.itemsVisibleCount = count + 2;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            this.lineSpacingMultiplier = multiplier;
            totalScrollY = currentItem * itemHeight();
            requestLayout();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, paintCenter.getTextSize()) * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void scrollByPixels(float dy) {
        totalScrollY += dy;
        int count = count();
        if (!cyclic && count > 0) {
            float max = (count - 1) * itemHeight();
            totalScrollY = Math.max(-itemHeight() / 2, Math.min(max + itemHeight() / 2, totalScrollY));
        }
        invalidate();
    }

    private void settle() {
        int count = count();
        if (count == 0) {
            return;
        }
        int index = Math.round(totalScrollY / itemHeight());
        if (!cyclic) {
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        totalScrollY = index * itemHeight();
        invalidate();
        // The listener is called at once on settling, where the library posts the call to run
        // shortly after.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollByPixels(y - lastScrollerY);
            lastScrollerY = y;
            int count = count();
            if (!cyclic && count > 0 && (totalScrollY <= -itemHeight() / 2 || totalScrollY >= (count - 0.5f) * itemHeight())) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (itemsVisibleCount - 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        if (count == 0) {
            return;
        }
        float position = totalScrollY / itemHeight;
        int first = (int) Math.floor(position) - itemsVisibleCount / 2;
        int last = (int) Math.ceil(position) + itemsVisibleCount / 2;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // Items are drawn flat at even spacing, with none of the library's 3D curve or
            // shrinking toward the edges.
            float y = centerY + (i - position) * itemHeight;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < itemHeight / 2 ? paintCenter : paintOuter;
            int alpha = 255;
            if (alphaGradient && paint == paintOuter) {
                alpha = (int) Math.max(0, 255 * (1 - distance / (getHeight() / 2f)));
            }
            paint.setAlpha(alpha);
            canvas.drawText(textAt(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paintCenter.setAlpha(255);
        paintOuter.setAlpha(255);
    }
}
