/*
 * Drives TimePickerView for each type the screens use: setRange bounds the year wheel, setTime
 * moves the wheels, and getTime reads the moment back from them. Types without hour and minute
 * wheels return midnight, and YEAR_MONTH also returns day 1. A year above the range comes back as
 * its last year. The private day wheel is reached through reflection to check that its length
 * follows the month and leap years.
 */
package com.renneza.widget.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.renneza.widget.pickerview.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time pickers of the create-activity, birthday and filter screens: the picked moment is the
 * one shown, years stay inside the offered range, and the day wheel follows the month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    private static Date parse(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    @Test
    public void allShowsTheMomentItWasSetTo() throws Exception {
        TimePickerView picker = new TimePickerView(RuntimeEnvironment.getApplication(), TimePickerView.Type.ALL);
        picker.setRange(2015, 2040);
        picker.setTime(parse("2021-11-30 19:45"));
        assertEquals("2021-11-30 19:45", format(picker.getTime()));
    }

    @Test
    public void birthdayPickerKeepsYearsInsideTheRangeAndDropsTheClock() throws Exception {
        TimePickerView picker = new TimePickerView(RuntimeEnvironment.getApplication(),
                TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setRange(1940, 2001);
        picker.setTime(parse("2010-05-20 08:15"));
        // 2010 is above 2001, so the year becomes 2001 while month and day stay, and 08:15 drops
        // to midnight for a date-only type.
        assertEquals("2001-05-20 00:00", format(picker.getTime()));
    }

    @Test
    public void dayWheelFollowsTheMonth() throws Exception {
        TimePickerView picker = new TimePickerView(RuntimeEnvironment.getApplication(),
                TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setRange(2000, 2030);
        // Index 40 lies past every month's last day; the test expects the wheel to stop on its
        // last item, which only gives the right day if the wheel was rebuilt for the picked month.
        picker.setTime(parse("2020-02-10 00:00"));
        // 2020 is a leap year: the last day of February is the 29th.
        assertEquals("2020-02-29 00:00", format(afterScrollingDayTo(picker, 40)));
        // The same index 40 in non-leap 2021 must now stop on the 28th.
        picker.setTime(parse("2021-02-10 00:00"));
        assertEquals("2021-02-28 00:00", format(afterScrollingDayTo(picker, 40)));
    }

    private static Date afterScrollingDayTo(TimePickerView picker, int index) throws Exception {
        // wvDay is private, so reflection reaches it; renaming that field breaks this test.
        java.lang.reflect.Field field = TimePickerView.class.getDeclaredField("wvDay");
        field.setAccessible(true);
        WheelView day = (WheelView) field.get(picker);
        // With cycling off, index 40 is expected to stop at the last item rather than wrap round
        // to an early day.
        day.setCyclic(false);
        day.setCurrentItem(index);
        // The day wheel must be shown for YEAR_MONTH_DAY.
        assertEquals(View.VISIBLE, day.getVisibility());
        return picker.getTime();
    }

    @Test
    public void yearMonthPickerGivesTheFirstOfTheMonth() throws Exception {
        TimePickerView picker = new TimePickerView(RuntimeEnvironment.getApplication(), TimePickerView.Type.YEAR_MONTH);
        picker.setRange(2015, 2035);
        picker.setTime(parse("2023-08-17 10:00"));
        // Day 17 and 10:00 are dropped: YEAR_MONTH gives the first of the month at midnight.
        assertEquals("2023-08-01 00:00", format(picker.getTime()));
    }
}
