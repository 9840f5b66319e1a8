package com.lanlatra.matchmake.utils;

import android.content.Context;

import com.lanlatra.matchmake.common.util.ProgressDialogHelper;

/**
 * Static form of ProgressDialogHelper for the oldest screens: one shared progress dialog.
 */
public class ProgressDialogUtil {

    private static ProgressDialogHelper helper;

    public static void startProgressBar(Context context, String msg) {
        helper = ProgressDialogHelper.getInstance(context);
        helper.startProgressBar(context, msg);
    }

    /**
     * Closes the dialog opened by startProgressBar; without one it does nothing.
     */
    public static void stopProgressBar() {
        if (helper != null) {
            helper.stopProgressBar();
        }
    }
}
