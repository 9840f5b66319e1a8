/*
 * Checks Util's phone-number rules and its time strings. checkPhoneNum wants eleven digits
 * starting with 1, allowing surrounding spaces, and checkPhoneNumStrict turns away some prefixes
 * the loose check lets through. getFormatTime turns a time string into a relative or dated text,
 * and getCloseTime prints month, day and clock.
 */
package com.lanlatra.matchmake.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Rules the legacy login/register and timeline screens rest on: which phone numbers pass, how
 * post times read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {

    /**
     * SimpleDateFormat is not thread-safe, so a new one is made per call; it uses the default time
     * zone, the same one System.currentTimeMillis is read against.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    @Test
    public void phoneNumbersNeedElevenDigitsStartingWithOne() {
        assertTrue(Util.checkPhoneNum("13800138000"));
        // Leading and trailing spaces still pass; the 10-digit, 2-prefixed and letter-containing
        // numbers fail, and so does null.
        assertTrue(Util.checkPhoneNum(" 12345678901 "));
        assertFalse(Util.checkPhoneNum("1380013800"));
        assertFalse(Util.checkPhoneNum("23800138000"));
        assertFalse(Util.checkPhoneNum("1380013800a"));
        assertFalse(Util.checkPhoneNum(null));
    }

    @Test
    public void strictCheckAcceptsOnlyMobilePrefixes() {
        assertTrue(Util.checkPhoneNumStrict("13912345678"));
        assertTrue(Util.checkPhoneNumStrict("19912345678"));
        // Both of these have 11 digits starting with 1, so only the strict check rejects them.
        assertFalse(Util.checkPhoneNumStrict("12912345678"));
        assertFalse(Util.checkPhoneNumStrict("10012345678"));
    }

    @Test
    public void postTimesReadRelativeToNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", Util.getFormatTime(format(new Date(now - 10 * 1000L), "yyyy-MM-dd HH:mm:ss")));
        // 5 minutes plus 10 seconds keeps the age well inside the fifth minute while the test
        // runs, so it reads 5 minutes.
        assertEquals("5分钟前", Util.getFormatTime(format(new Date(now - 5 * 60 * 1000L - 10 * 1000L), "yyyy-MM-dd HH:mm:ss")));
        Calendar old = Calendar.getInstance();
        old.add(Calendar.YEAR, -2);
        // An entry two years old is expected as year-month-day only; this input has no seconds, so
        // getFormatTime must also accept the shorter "yyyy-MM-dd HH:mm" form.
        old.set(Calendar.MONTH, Calendar.MARCH);
        old.set(Calendar.DAY_OF_MONTH, 9);
        assertEquals(format(old.getTime(), "yyyy") + "-03-09", Util.getFormatTime(format(old.getTime(), "yyyy-MM-dd HH:mm")));
        // Empty input comes back empty and unparsable text comes back unchanged rather than
        // throwing.
        assertEquals("", Util.getFormatTime(""));
        assertEquals("not a time", Util.getFormatTime("not a time"));
    }

    @Test
    public void closingTimeShowsMonthDayAndClock() throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2019-07-05 18:30");
        // Month and day are zero-padded and the clock is 24-hour.
        assertEquals("07月05日 18:30", Util.getCloseTime(date));
    }
}
