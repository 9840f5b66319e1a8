/*
 * Puts three wheels side by side: a day wheel built from the startDate to endDate range, and fixed
 * hour and minute wheels. setStartDate resets the range, rebuilds the day list and selects the
 * start moment. setEndDate only widens or narrows the range, keeping the chosen day index. The
 * constructor calls setStartDate with the current time, so the range is now through one year later
 * until other dates are set. getSelectedDate rebuilds a Calendar from the three wheel positions,
 * counting days from the start date's midnight.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renneza.widget.pickerview.adapter.NumericWheelAdapter;
import com.renneza.widget.pickerview.adapter.WheelAdapter;
import com.renneza.widget.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a moment between a start and an end date: a wheel of days ("MM月dd日 EEE"), one of hours
 * and one of minutes. The start date is also the first selection; without an end date one year
 * after the start is offered.
 */
public class DatePickerView extends LinearLayout {

    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private Calendar startDate;
    private Calendar endDate;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayWheel = new WheelView(context);
        hourWheel = new WheelView(context);
        minuteWheel = new WheelView(context);
        dayWheel.setCyclic(false);
        hourWheel.setLabel("时");
        minuteWheel.setLabel("分");
        // Both adapters begin at 0, so a wheel index equals the hour or minute value, which
        // setStartDate and getSelectedDate rely on.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        addView(dayWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setStartDate(Calendar.getInstance());
    }

    public void setStartDate(Calendar start) {
        // Cloning keeps later changes to the caller's Calendar out of the picker; a null start
        // throws NullPointerException here.
        startDate = (Calendar) start.clone();
        // An end date that is missing or not after the new start is replaced by start plus one
        // year.
        if (endDate == null || !endDate.after(startDate)) {
            Calendar end = (Calendar) startDate.clone();
            end.add(Calendar.YEAR, 1);
            endDate = end;
        }
        rebuildDays();
        dayWheel.setCurrentItem(0);
        hourWheel.setCurrentItem(startDate.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(startDate.get(Calendar.MINUTE));
    }

    public void setEndDate(Calendar end) {
        // Null or earlier-than-start ends are ignored without any notice.
        if (end != null && !end.before(startDate)) {
            endDate = (Calendar) end.clone();
            int keep = dayWheel.getCurrentItem();
            rebuildDays();
            dayWheel.setCurrentItem(keep);
        }
    }

    private void rebuildDays() {
        final Calendar first = dayOnly(startDate);
        // Both ends are cut to midnight, and the difference is rounded rather than truncated so a
        // day made shorter or longer by a daylight-saving change still counts as one day.
        long days = Math.round((dayOnly(endDate).getTimeInMillis() - first.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
        // Both ends are included: start Mar 1 and end Mar 3 differ by 2 days, giving 3 items.
        final int count = (int) days + 1;
        dayWheel.setAdapter(new WheelAdapter<String>() {
            private final SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);

            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            public String getItem(int index) {
                Calendar c = (Calendar) first.clone();
                c.add(Calendar.DAY_OF_MONTH, index);
                return format.format(c.getTime());
            }

            @Override
            public int indexOf(String o) {
                // Formats each item in turn and compares labels, so lookup time grows with the
                // number of days.
                for (int i = 0; i < count; i++) {
                    if (getItem(i).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
    }

    private static Calendar dayOnly(Calendar c) {
        // Works on a clone so the stored start and end Calendars keep their time of day.
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d;
    }

    /** The picked day, hour and minute (seconds 0). */
    public Calendar getSelectedDate() {
        Calendar c = dayOnly(startDate);
        // The day index is an offset from the start date; hour and minute are set from the wheel
        // indices, and seconds and milliseconds stay 0 from dayOnly.
        c.add(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem());
        c.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        c.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        return c;
    }
}
