package com.lanlatra.matchmake.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short explanation (for example why a permission is asked for) in a snackbar under the
 * given view's screen.
 */
public class SnackBarUtil {

    /** Shows "title" followed by "message" for a few seconds; nothing when the view is gone. */
    public static void show(Activity activity, View view, String title, String message) {
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        String text = (title == null ? "" : title) + (message == null ? "" : message);
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }
}
