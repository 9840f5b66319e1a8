package com.lanlatra.matchmake.login.adapter;

import android.view.View;

import com.renneza.widget.pickerview.TimePickerView;
import com.renneza.widget.pickerview.adapter.NumericWheelAdapter;
import com.renneza.widget.pickerview.lib.WheelView;
import com.renneza.widget.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;

/**
 * Date wheels laid into an inline time picker (the birthday step of the first-login guide): year,
 * month and day wheels (the ids year, month, day of the picker layout), the day wheel following the
 * length of the chosen month. The year range is set with setStartYear/setEndYear before setPicker.
 */
public class WheelTime {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final View view;
    private final TimePickerView.Type type;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;

    public WheelTime(View view, TimePickerView.Type type) {
        this.view = view;
        this.type = type;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * Shows the wheels at year, month (0-based, as Calendar) and day; a year outside the range
     * is brought into it.
     */
    public void setPicker(int year, int month, int day) {
        wvYear = (WheelView) view.findViewById(com.lanlatra.matchmake.R.id.year);
        wvMonth = (WheelView) view.findViewById(com.lanlatra.matchmake.R.id.month);
        wvDay = (WheelView) view.findViewById(com.lanlatra.matchmake.R.id.day);

        year = Math.max(startYear, Math.min(endYear, year));
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvYear.setCurrentItem(year - startYear);

        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setCurrentItem(month);

        int maxDay = daysOf(year, month);
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        wvDay.setCurrentItem(Math.min(day, maxDay) - 1);

        OnItemSelectedListener dayFollower = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(dayFollower);
        wvMonth.setOnItemSelectedListener(dayFollower);

        if (type == TimePickerView.Type.YEAR_MONTH) {
            wvDay.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the day wheel to the length of the chosen month, moving the day back when it is past it.
     */
    private void updateDays() {
        int maxDay = daysOf(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem());
        int currentDay = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        wvDay.setCurrentItem(Math.min(currentDay, maxDay - 1));
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The chosen date as "yyyy-MM-dd" (or "yyyy-MM" when the type has no day).
     */
    public String getTime() {
        int year = startYear + wvYear.getCurrentItem();
        int month = wvMonth.getCurrentItem() + 1;
        if (type == TimePickerView.Type.YEAR_MONTH) {
            return String.format(java.util.Locale.US, "%04d-%02d", year, month);
        }
        int day = wvDay.getCurrentItem() + 1;
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
