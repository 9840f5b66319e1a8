package com.lanlatra.matchmake.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for runtime permissions.
 */
public class PermissionCheckUtils {

    private static PermissionCheckUtils instance;

    public static synchronized PermissionCheckUtils getInstance() {
        if (instance == null) {
            instance = new PermissionCheckUtils();
        }
        return instance;
    }

    /** Whether every one of the permissions is granted. */
    public boolean checkPermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the camera may be used. Otherwise shows the message (when given), asks for the
     * permission and returns false.
     */
    public static boolean checkCameraPermission(Activity activity, String message, int requestCode) {
        String[] camera = {Manifest.permission.CAMERA};
        if (getInstance().checkPermissionsGranted(activity, camera)) {
            return true;
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        getInstance().requestPermissions(activity, camera, requestCode);
        return false;
    }
}
