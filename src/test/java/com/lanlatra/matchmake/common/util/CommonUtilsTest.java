/*
 * Checks the CommonUtils helpers that turn dates, ages, durations and money into the strings and
 * numbers the old screens show or send. The tests run under a plain Application, so none of the
 * app's own startup runs. Each test builds its input, either from fixed texts or as an offset from
 * the current clock, and compares the helper's output exactly.
 */
package com.lanlatra.matchmake.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date rules of the old screens: activity times go to the server as "yyyy-MM-dd HH:mm",
 * birthdays as "yyyy-MM-dd", month filters as the first of the month; ages count whole years;
 * refresh times read relative to now; pay count-downs read "mm:ss".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {

    /**
     * Parses in the default time zone with seconds, so fixtures can be written to the second; a
     * text that does not match the pattern throws and fails the test.
     */
    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }

    @Test
    public void requestFormatsOfPickedDates() throws Exception {
        // Single-digit month, day, hour and minute check that every field is zero-padded in the
        // request formats.
        Date date = at("2021-03-07 09:05:00");
        assertEquals("2021-03-07 09:05", CommonUtils.getTime(date));
        assertEquals("2021-03-07", CommonUtils.getDayTime(date));
        // getDate drops the day: 7 March 2021 becomes 2021-03-01, the first of its month.
        assertEquals("2021-03-01", CommonUtils.getDate(date));
        assertEquals("2021年03月", CommonUtils.getStringDate(date));
    }

    @Test
    public void ageCountsOnlyCompletedYears() {
        // Thirty years back plus one day puts the 30th birthday tomorrow, so only 29 whole years
        // have passed.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrowThirtyYearsAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birthday.getTime());
        assertEquals(29, CommonUtils.getAgeByBirthday(tomorrowThirtyYearsAgo));
        // Two days back from that lands on yesterday thirty years ago, so the 30th year is
        // complete.
        birthday.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(30, CommonUtils.getAge(birthday.getTime()));
        // An empty birthday gives 0 rather than an exception.
        assertEquals(0, CommonUtils.getAgeByBirthday(""));
    }

    @Test
    public void refreshTimesReadRelativeToNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Every offset is taken from one captured now. Each longer case adds an extra minute: 3
        // hours 1 minute reads as "3小时前", so partial units are dropped.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", CommonUtils.dateToChina(format.format(new Date(now - 20 * 1000L))));
        assertEquals("3小时前", CommonUtils.dateToChina(format.format(new Date(now - 3 * 3600 * 1000L - 60 * 1000L))));
        assertEquals("2天前", CommonUtils.dateToChina(format.format(new Date(now - 2 * 24 * 3600 * 1000L - 60 * 1000L))));
        // A date far in the past falls back to its bare day, without the time.
        assertEquals("2001-06-15", CommonUtils.dateToChina("2001-06-15 10:00:00"));
        assertEquals("", CommonUtils.dateToChina(null));
    }

    @Test
    public void payCountDownShowsMinutesAndSeconds() {
        // 899 seconds is 14 minutes 59 seconds, giving "14:59"; 3600 seconds gains an hour field.
        assertEquals("14:59", CommonUtils.getTimeToString(899));
        assertEquals("00:05", CommonUtils.getTimeToString(5));
        assertEquals("1:00:00", CommonUtils.getTimeToString(3600));
        // The long overload returns text with an "s" suffix; the int overload returns 15 for
        // 15000, a division by 1000.
        assertEquals("3s", CommonUtils.getTimeToSecond(3L));
        assertEquals(15, CommonUtils.getTimeToSecond(15000));
    }

    @Test
    public void depositStillOwedIsExact() {
        // The zero delta demands exactly 0.3. The BigDecimal subtraction gives that, while
        // subtracting the doubles 1000.3 and 1000 would leave a rounding error.
        assertEquals(0.3, CommonUtils.sub(new java.math.BigDecimal("1000.30"), new java.math.BigDecimal("1000")), 0.0);
    }
}
