/*
 * Draws one month as a Sunday-first grid under a row of weekday labels, using paints set up once
 * in the constructor. The month field always holds the first day of the shown month, which gives
 * both the starting column and the number of days. rows() turns those into a week count, which
 * onMeasure and onDraw share so the measured height and the drawn cells match. The days and points
 * maps are keyed by day of month and only read while drawing. Each setter calls invalidate so the
 * next frame uses the new data.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in calendar: one month as a grid of weeks (Sunday first). Days in the days map with a
 * value other than "0" are marked as signed; a points map puts "+N" under its days.
 */
public class CalendarView extends View {

    /**
     * Seven column headers; index 0 is the Sunday column, matching DAY_OF_WEEK minus one.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    private Map<Integer, String> daysMap = new HashMap<Integer, String>();
    private Map<Integer, String> pointsMap = new HashMap<Integer, String>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity follows the user's font size setting, so the 14 and 10 sizes scale like sp
        // text.
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        signedPaint.setColor(Color.parseColor("#FF5A5F"));
        pointsPaint.setTextAlign(Paint.Align.CENTER);
        pointsPaint.setTextSize(10 * density);
        pointsPaint.setColor(Color.parseColor("#FF5A5F"));
        setCalendarData(new Date());
    }

    /** Shows the month of this date. */
    public void setCalendarData(Date date) {
        month.setTime(date == null ? new Date() : date);
        // Moving to day 1 makes DAY_OF_WEEK the weekday the month starts on, which rows() and
        // onDraw use as the first column; a null date shows the current month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setDaysMap(Map<Integer, String> daysMap) {
        this.daysMap = daysMap == null ? new HashMap<Integer, String>() : daysMap;
        invalidate();
    }

    public void setPointsMap(Map<Integer, String> pointsMap) {
        this.pointsMap = pointsMap == null ? new HashMap<Integer, String>() : pointsMap;
        invalidate();
    }

    /** Whether the day of the shown month is marked as signed. */
    public boolean isSigned(int day) {
        String value = daysMap.get(day);
        // Both a missing day and the value "0" count as not signed.
        return value != null && !"0".equals(value);
    }

    private int rows() {
        int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds the used cells up to whole weeks: a 31-day month starting on Saturday needs (6 +
        // 31 + 6) / 7 = 6 rows, and a 28-day February starting on Sunday needs (0 + 28 + 6) / 7 =
        // 4.
        return (firstWeekday + days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A size of 0 comes with an UNSPECIFIED spec, so the screen width is used instead.
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int cell = width / 7;
        // Cells are square, and the extra row holds the weekday labels.
        setMeasuredDimension(width, resolveSize(cell * (rows() + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) (rows() + 1);
        for (int i = 0; i < 7; i++) {
            // Adding a third of the text size moves the baseline down so the label sits near the
            // middle of its cell.
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH / 2 + textPaint.getTextSize() / 3, textPaint);
        }
        int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Cell index counted from the grid's first cell: if the month starts on Wednesday (3),
            // day 5 has index 7, so column 0 of the second week row, which is the third row
            // overall once the header row is counted.
            int index = firstWeekday + day - 1;
            float cx = cellW * (index % 7) + cellW / 2;
            float cy = cellH * (index / 7 + 1) + cellH / 2;
            if (isSigned(day)) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.6f, signedPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
            String points = pointsMap.get(day);
            if (points != null) {
                canvas.drawText("+" + points, cx, cy + cellH / 2 - 2, pointsPaint);
            }
        }
        // The last day may have left the paint white, and the header labels at the start of the
        // next onDraw use this same paint.
        textPaint.setColor(Color.parseColor("#333333"));
    }
}
