package com.photoselector.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Helpers of the picture picker: starting the camera or picker for a result, and telling the user
 * when the camera cannot be used.
 */
public class CommonUtils {

    /** Starts the intent for a result; a device without such an app is told so instead. */
    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Tells the user the camera may not be used and where to allow it. */
    public static void alertDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("无法使用相机")
                .setMessage("请在系统设置中允许本应用使用相机")
                .setPositiveButton("知道了", null)
                .show();
    }
}
