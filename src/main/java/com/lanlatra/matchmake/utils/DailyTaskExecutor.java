/*
 * Runs a given task at most once per calendar day, keeping the day of year of the last pass in a
 * private preferences file.
 */
package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

public class DailyTaskExecutor {
    private static final String PREFS_FILE = "DailyTaskPrefs";
    private static final String PREFS_KEY_LAST_RUN = "lastRun";

    public static void executeDailyTask(Context context, Runnable task) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // The default 0 is never a DAY_OF_YEAR value, so the first call on a device always passes
        // the check.
        int lastRunDayOfYear = prefs.getInt(PREFS_KEY_LAST_RUN, 0);

        if (currentDayOfYear != lastRunDayOfYear) {
            SharedPreferences.Editor editor = prefs.edit();
            // The day is recorded before and regardless of the brand check, so a call on an
            // unmatched device still uses up that day.
            editor.putInt(PREFS_KEY_LAST_RUN, currentDayOfYear);
            editor.apply();
            if (OSUtil.isOppo()||"OnePlus".equals(Build.BRAND)){
                task.run();
            }
        }
    }
}
