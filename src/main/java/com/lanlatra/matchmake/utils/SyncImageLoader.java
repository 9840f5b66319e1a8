/*
 * Every public load method ends in load, which answers at once from an in-memory LRU cache keyed
 * by the address, or else queues a job on a three-thread pool. That job fetches over HTTP(S) or
 * decodes a local file, caches any result and posts the outcome through a main-looper Handler. The
 * public variants only wrap the caller's listener in one that scales, crops to a circle or writes
 * into an ImageView. Cache hits call the listener directly, so callers get the callback on their
 * own thread in that case and on the main thread after a fetch.
 */
package com.lanlatra.matchmake.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures by address on worker threads, keeps the recent ones in memory, and hands them
 * over on the main thread: to a listener, or straight into an image view.
 */
public class SyncImageLoader {

    private static final String TAG = SyncImageLoader.class.getSimpleName();

    /** Hears the end of one load; loadFail tells whether the network was the cause. */
    public interface OnloadImage {
        void loadFinish(Bitmap bitmap);

        default void loadFail(boolean netBoolean) {
        }
    }

    /**
     * At most three fetches or decodes run at once; further jobs wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The budget is one eighth of the heap limit in bytes, clamped to int range because LruCache
     * takes an int. sizeOf counts each entry by its pixel bytes, so eviction follows memory use
     * rather than the number of entries.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * Decodes a local picture file; with reqWidth/reqHeight above 0 it is sampled down to about
     * that size, -1 keeps the full size. Null when the file cannot be read.
     */
    public static Bitmap decodeUriAsBitmap(String path, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (reqWidth > 0 && reqHeight > 0) {
            // The first pass only reads the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles the sample while the halved picture still covers both requested sides, so
            // the result is never smaller than asked. Example: 4000x3000 with 1000x750 goes to 2
            // (2000x1500 passes), then to 4 (1000x750 passes), and stops before 8 (500 < 1000), so
            // it decodes about 1000x750.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            // Fresh options drop the bounds-only flag so the second decode produces pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public void loadImage(String url, OnloadImage listener) {
        load(url, listener);
    }

    /**
     * As loadImage; with zoom the picture is scaled down (keeping its shape) to fit width x
     * height before it is handed over.
     */
    public void loadImage(String url, final OnloadImage listener, final boolean zoom, final int width,
                          final int height) {
        // Scaling happens after the cache, so the cache keeps the unscaled bitmap and every hit is
        // scaled again.
        load(url, new OnloadImage() {
            @Override
            public void loadFinish(Bitmap bitmap) {
                if (listener != null) {
                    listener.loadFinish(zoom ? fit(bitmap, width, height) : bitmap);
                }
            }

            @Override
            public void loadFail(boolean netBoolean) {
                if (listener != null) {
                    listener.loadFail(netBoolean);
                }
            }
        });
    }

    static Bitmap fit(Bitmap bitmap, int width, int height) {
        // Non-positive bounds, or a picture already inside them, return the same object; it never
        // enlarges.
        if (width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        // The smaller ratio keeps the shape and fits both sides. Example: 1000x500 into 200x200
        // gives min(0.2, 0.4) = 0.2, so 200x100. The max(1, ...) keeps very thin pictures at least
        // one pixel wide.
        float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    public void loadOriginalImage(String url, OnloadImage listener) {
        load(url, listener);
    }

    public void loadZoomImage(String url, OnloadImage listener) {
        load(url, listener);
    }

    /** As loadZoomImage(url, listener); the view shows the picture when it arrives. */
    public void loadZoomImage(final String url, final OnloadImage listener, final ImageView imageView) {
        load(url, new OnloadImage() {
            @Override
            public void loadFinish(Bitmap bitmap) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.loadFinish(bitmap);
                }
            }

            @Override
            public void loadFail(boolean netBoolean) {
                if (listener != null) {
                    listener.loadFail(netBoolean);
                }
            }
        });
    }

    /** Shows the picture in the view, with defaultRes until it is there or when it fails. */
    public void loadImageOnSrc(final String url, final ImageView imageView, int defaultRes) {
        // The placeholder shows at once and stays on failure, because this listener keeps the
        // empty default loadFail.
        imageView.setImageResource(defaultRes);
        // The tag records the latest address asked for this view. A recycled row asked for another
        // address changes the tag, and the check in loadFinish then drops the older result.
        imageView.setTag(url);
        load(url, new OnloadImage() {
            @Override
            public void loadFinish(Bitmap bitmap) {
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    /** As loadImageOnSrc, cut to a circle (portraits). */
    public void loadImageRound(final String url, final ImageView imageView, int defaultRes) {
        imageView.setImageResource(defaultRes);
        imageView.setTag(url);
        load(url, new OnloadImage() {
            @Override
            public void loadFinish(Bitmap bitmap) {
                if (url.equals(imageView.getTag())) {
                    // The circle is cut on every delivery; the cache holds the uncropped picture.
                    imageView.setImageBitmap(toRound(bitmap));
                }
            }
        });
    }

    static Bitmap toRound(Bitmap source) {
        // The output is a square of the shorter side. The shader is not shifted, so the circle
        // shows the top-left square of the source: a 300x200 picture gives a 200x200 circle from
        // its left 200 columns.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return out;
    }

    private void load(final String url, final OnloadImage listener) {
        // An empty address fails synchronously with netBoolean false and never reaches the pool.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.loadFail(false);
            }
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            if (listener != null) {
                listener.loadFinish(cached);
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                boolean netError = false;
                try {
                    // Only http and https go to the network; any other address is decoded as a
                    // local file at full size.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(30000);
                        InputStream in = null;
                        try {
                            in = conn.getInputStream();
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                            conn.disconnect();
                        }
                    } else {
                        bitmap = decodeUriAsBitmap(url, -1, -1);
                    }
                } catch (Exception e) {
                    Logs.e(TAG, "load failed " + url + " " + e.getMessage());
                    // An exception on either path, local file included, is reported as
                    // loadFail(true); a decode that returns null without throwing is reported as
                    // loadFail(false).
                    netError = true;
                }
                final Bitmap result = bitmap;
                final boolean failedByNet = netError;
                if (result != null) {
                    // Only successes are cached, so a failed address is tried again on the next
                    // call.
                    cache.put(url, result);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.loadFinish(result);
                        } else {
                            listener.loadFail(failedByNet);
                        }
                    }
                });
            }
        });
    }
}
