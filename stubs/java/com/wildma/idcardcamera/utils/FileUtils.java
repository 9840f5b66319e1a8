// Stand-in for IDCardCamera's FileUtils (com.wildma.idcardcamera.utils), not served: removes the camera's cached pictures.
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static String getImageCacheDir(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "crop").getAbsolutePath();
    }

    public static boolean clearCache(Context context) {
        File dir = new File(getImageCacheDir(context));
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return !dir.exists() || dir.delete();
    }
}
