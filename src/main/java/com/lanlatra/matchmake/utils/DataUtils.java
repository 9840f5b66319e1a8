/*
 * Chooses a date pattern by comparing the message's calendar day with today and yesterday in the
 * default time zone, then formats the date with a China-locale SimpleDateFormat.
 */
package com.lanlatra.matchmake.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of chat messages: "HH:mm" today, "昨天 HH:mm" yesterday, "MM月dd日 HH:mm" earlier this
 * year, "yyyy年MM月dd日 HH:mm" before.
 */
public class DataUtils {

    public static String getTimestampString(Date messageDate) {
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTime(messageDate);
        String pattern;
        if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == msg.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            // Yesterday is found by stepping a copy of now back one day, so on January 1 it
            // matches December 31 of the previous year, which a plain DAY_OF_YEAR minus one would
            // miss.
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (yesterday.get(Calendar.YEAR) == msg.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == msg.get(Calendar.DAY_OF_YEAR)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
                pattern = "MM月dd日 HH:mm";
            } else {
                pattern = "yyyy年MM月dd日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(messageDate);
    }
}
