/*
 * Keeps a static list of live activities so one class of them, or all of them, can be finished
 * from anywhere. Owners add and remove themselves, and every method locks on the class so the list
 * never changes while it is being read.
 */
package com.lanlatra.matchmake.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Classname: ActivityUtil
 * @Description: 记录已创建的Activity，用于统一关闭
 */
public class ActivityUtil {

    /**
     * Holds strong references, so an activity stays in this list until removeActivity or finishAll
     * drops it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // The contains check keeps duplicates out, so a second add of the same activity changes
        // nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类型的Activity
     */
    public static synchronized void finishActivity(Class<? extends Activity> cls) {
        // The loop walks a copy, so a removeActivity call made on this thread during the walk
        // cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Uses an exact class match: an activity whose class is a subclass of cls is not
            // finished.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
