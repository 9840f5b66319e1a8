/*
 * Measures and empties the app's cache. The internal cache directory is always included, and the
 * external one only while external storage reports mounted; both methods use the same check, so
 * the size shown matches what clearing removes. The summed byte count is turned into text by
 * getFormatSize.
 */
package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.os.Environment;

import com.renneza.util.FileUtil;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size as text and clearing it (internal and, when mounted, external cache).
 */
public class DataCleanManager {

    /** Size of both caches: "0K" under one kilobyte, else "12.34KB", "1.50MB", "2.00GB". */
    public static String getTotalCacheSize(Context context) {
        double size = FileUtil.getDirSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileUtil.getDirSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what is inside dir but keeps dir itself. A null dir, or one whose listFiles returns
     * null, is skipped without error.
     */
    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.delFolder(child.getAbsolutePath());
            }
        }
    }

    /**
     * Divides by 1024 until the value falls below 1024 of the next unit, then rounds half up to
     * two places. For example, 1572864 bytes gives 1536 KB, then 1.5 MB, so "1.50MB".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
