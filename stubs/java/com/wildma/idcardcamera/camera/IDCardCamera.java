// Stand-in for IDCardCamera (com.wildma.idcardcamera), not served. There is no camera here: openCamera takes no
// picture and so no result comes back; getImagePath reads the path a camera result would carry.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        Log.w("IDCardCamera", "no camera available; type " + type + " not captured for " + activity.getClass().getSimpleName());
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra(IMAGE_PATH);
    }
}
