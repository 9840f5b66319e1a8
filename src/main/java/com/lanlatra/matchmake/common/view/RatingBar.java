/*
 * Draws five stars side by side in equal cells. Each star is drawn grey, then overlaid in gold
 * clipped to its filled fraction. setStar clamps and rounds the value before redrawing. Touch
 * input maps the finger's x position to a whole star count, and it is active only once a listener
 * has made the view clickable. starCount is the single state shared by drawing, getStar and touch
 * handling.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5 in half steps. When clickable, touching the
 * row sets the rating to the touched star and tells the listener.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
        // Turns touch handling on; without a listener the view stays non-clickable and touches go
        // to View.
        setClickable(true);
    }

    /** Shows the rating, kept between 0 and 5 and rounded to a half star. */
    public void setStar(float star) {
        float s = Math.max(0, Math.min(STAR_COUNT, star));
        // Doubling, rounding and halving snaps the value to half steps: 3.3 gives 6.6, then 7,
        // then 3.5, while 3.2 gives 3.0.
        starCount = Math.round(s * 2) / 2f;
        invalidate();
    }

    public float getStar() {
        return starCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20dp per star. At density 2 that is 40px, so 200px wide plus padding, unless
        // the parent's spec limits it.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // Stars are as wide as a cell but no taller than the padded height.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float cy = getPaddingTop() + size / 2;
            buildStar(cx, cy, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with 3.5 stars, stars 0 to 2 fill fully, star 3 fills
            // half and star 4 not at all.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left part of the star's square box; a half fill cuts at cx, the
                // star's vertical axis.
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer radius r and the inner radius 0.45r every 36
            // degrees. They start at 90 degrees, which is the top point because y is subtracted.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy - radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            if (cell > 0) {
                // The ceiling of the offset over the cell width gives the touched star: with 60px
                // cells, x 130 past the left padding gives 2.17, so 3 stars. Touches left of the
                // first star clamp to 1, and touches past the last star clamp to 5.
                int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                star = Math.max(1, Math.min(STAR_COUNT, star));
                // The listener hears only changes, so dragging within one star calls it once.
                if (star != starCount) {
                    setStar(star);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(starCount);
                    }
                }
            }
            // Down, move and up are consumed so the whole gesture reaches this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
