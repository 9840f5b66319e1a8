/*
 * Builds a bottom dialog in code: a button bar above five wheels, some of which the Type hides.
 * The wheels hold positions, not values. The year index is the year minus startYear, the month
 * index is the Calendar month (0 to 11), and the day index is the day minus one. Moving the year
 * or month rebuilds the day adapter, getTime turns the indexes back into a Date, and Confirm
 * passes that Date to the listener before closing.
 */
package com.renneza.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renneza.widget.pickerview.adapter.NumericWheelAdapter;
import com.renneza.widget.pickerview.lib.WheelView;
import com.renneza.widget.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with wheels for a date (and time): year, month, day, and for ALL also hour and
 * minute. The day wheel follows the chosen month and year. Confirm hands the picked moment to the
 * listener.
 */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public static final int DEFAULT_START_YEAR = 1900;
    public static final int DEFAULT_END_YEAR = 2100;

    private final Dialog dialog;
    private final Type type;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHour;
    private final WheelView wvMin;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.type = type;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Cancel closes the dialog without calling the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        // The moment is read when Confirm is pressed; the dialog closes whether or not a listener
        // is set.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime());
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes the confirm button to the right end of the bar.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // The year wheel gets no adapter here; setRange at the end of the constructor gives it
        // one.
        wvYear = wheel(context, wheels, "年", com.lanlatra.matchmake.R.id.year);
        wvMonth = wheel(context, wheels, "月", com.lanlatra.matchmake.R.id.month);
        wvDay = wheel(context, wheels, "日", com.lanlatra.matchmake.R.id.day);
        wvHour = wheel(context, wheels, "时", View.NO_ID);
        wvMin = wheel(context, wheels, "分", View.NO_ID);
        root.addView(wheels);

        // Values 1 to 12 sit at indexes 0 to 11, which matches Calendar.MONTH, so the index is
        // used as the month directly.
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvHour.setAdapter(new NumericWheelAdapter(0, 23));
        wvMin.setAdapter(new NumericWheelAdapter(0, 59));
        // Only year and month changes are followed, and only when a drag is released; programmatic
        // setCurrentItem calls fire nothing.
        OnItemSelectedListener dayFollower = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(dayFollower);
        wvMonth.setOnItemSelectedListener(dayFollower);

        // ALL shows all five wheels. YEAR_MONTH_DAY shows year, month and day. HOURS_MINS shows
        // hour and minute. MONTH_DAY_HOUR_MIN shows all but year. YEAR_MONTH shows year and month.
        boolean showDay = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN;
        boolean showTime = type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN;
        wvYear.setVisibility(type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN ? View.GONE : View.VISIBLE);
        wvMonth.setVisibility(type == Type.HOURS_MINS ? View.GONE : View.VISIBLE);
        wvDay.setVisibility(showDay ? View.VISIBLE : View.GONE);
        wvHour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wvMin.setVisibility(showTime ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity and full width make the dialog sit as a
            // sheet at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // setRange keeps the current date because the year wheel has no adapter yet; setTime then
        // sets the current moment again.
        setRange(startYear, endYear);
        setTime(new Date());
    }

    /**
     * Zero width with weight 1 lets the visible wheels share the row equally, while GONE ones take
     * no space.
     */
    private static WheelView wheel(Context context, LinearLayout parent, String label, int id) {
        WheelView wheel = new WheelView(context);
        if (id != View.NO_ID) {
            wheel.setId(id);
        }
        wheel.setLabel(label);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Years offered, from startYear to endYear. */
    public void setRange(int startYear, int endYear) {
        // The shown moment is captured before startYear changes, because getTime needs the old
        // offset. For example, 2020 in 1900..2100 is index 120; after setRange(2000, 2030) it
        // becomes index 20.
        Date keep = wvYear.getAdapter() == null ? new Date() : getTime();
        this.startYear = startYear;
        this.endYear = endYear;
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        setTime(keep);
    }

    /** Turns the wheels to this moment (a year outside the range goes to the nearest end). */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        // The year is capped before indexing because the year wheel is cyclic by default and would
        // otherwise wrap an index that is out of range. For example, 2150 with 1900..2100 becomes
        // 2100, index 200; without the cap, index 250 would wrap to 49, which is 1949.
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        wvYear.setCurrentItem(year - startYear);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day adapter must fit the new month before the day index is set, since setCurrentItem
        // fires no listener. Otherwise a cyclic February adapter of 28 items would wrap the 31st
        // (index 30) to the 3rd.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wvHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMin.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is used because the selected day may not exist in the new month; getActualMaximum
        // then gives 28 to 31, e.g. 29 for February 2024.
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        // The old day index is capped at the last day, e.g. index 30 (the 31st) becomes 29 (the
        // 30th) in a 30-day month.
        wvDay.setCurrentItem(Math.min(day, maxDay - 1));
    }

    /** The moment the wheels show; the hidden wheels count as the first day, 00:00. */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Year and month are read even when hidden, so HOURS_MINS returns the first day of the
        // year and month last set, e.g. 1 March after setTime on 15 March.
        int day = wvDay.getVisibility() == View.VISIBLE ? wvDay.getCurrentItem() + 1 : 1;
        int hour = wvHour.getVisibility() == View.VISIBLE ? wvHour.getCurrentItem() : 0;
        int minute = wvMin.getVisibility() == View.VISIBLE ? wvMin.getCurrentItem() : 0;
        // Seconds are set to 0, and clear() has already zeroed the milliseconds, so two reads of
        // unchanged wheels give equal Dates.
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), day, hour, minute, 0);
        return calendar.getTime();
    }

    /**
     * Current items are not wrapped or capped again here; the change applies to later drags, draws
     * and setCurrentItem calls.
     */
    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHour.setCyclic(cyclic);
        wvMin.setCyclic(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        // Back-button and outside-touch dismissal both follow this one flag, and neither calls the
        // listener.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
