package com.renneza.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps JSON text in files of the app's cache folder, one file a name: screens save their last
 * lists and filters there and read them back on the next start.
 */
public class JsonCacheHelper {

    private static final String DIR = "json_cache";

    private static JsonCacheHelper sInstance;

    private final File mDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private JsonCacheHelper(Context context) {
        mDir = new File(context.getApplicationContext().getCacheDir(), DIR);
    }

    public static synchronized JsonCacheHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new JsonCacheHelper(context);
        }
        return sInstance;
    }

    /** The saved text of fileName, or null when nothing is saved under it. */
    public synchronized String getContent(String fileName) {
        File file = new File(mDir, fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the saved text of fileName, on the calling thread. */
    public synchronized void cleanAndSave(String fileName, String content) {
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        File file = new File(mDir, fileName);
        if (content == null) {
            file.delete();
            return;
        }
        try {
            OutputStream out = new FileOutputStream(file, false);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Replaces the saved text of fileName in the background. */
    public void asyncCleanAndSave(final String fileName, final String content) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                cleanAndSave(fileName, content);
            }
        });
    }
}
