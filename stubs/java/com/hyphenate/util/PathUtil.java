// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

/**
 * Folders sit under filesDir/hyphenate/<user> after initDirs, before it under the temp dir;
 * getters create them.
 */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File root;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void initDirs(String appKey, String user, Context context) {
        root = new File(context.getFilesDir(), "hyphenate/" + user);
    }

    private File dir(String name) {
        File base = root != null ? root : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getFilePath() {
        return dir("file");
    }
}
