/*
 * Streams an HTTP response body into a file on the calling thread and reports to three optional
 * listeners that are set beforehand. The progress listener is called after each chunk is written.
 * After that, exactly one of two things happens: the done listener is called once the connection
 * is closed, or the fail listener is called just before the IOException is rethrown to the caller.
 */
package com.renneza.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file over HTTP into a folder, on the calling thread, and reports progress, the end
 * and failure to the listeners that are set.
 */
public class FileDownloader {

    public interface OnDownloadingListerner {
        void onDownloading(int currentSize, int totalSize);
    }

    public interface OnDownloadOverListerner {
        void onDownloadOver();
    }

    public interface OnDownloadFailListerner {
        void onDownLoadFail();
    }

    private OnDownloadingListerner mOnDownloadingListerner;
    private OnDownloadOverListerner mOnDownloadOverListerner;
    private OnDownloadFailListerner mOnDownloadFailListerner;

    public void setmOnDownloadingListerner(OnDownloadingListerner listener) {
        this.mOnDownloadingListerner = listener;
    }

    public void setmOnDownloadOverListerner(OnDownloadOverListerner listener) {
        this.mOnDownloadOverListerner = listener;
    }

    public void setmOnDownloadFailListerner(OnDownloadFailListerner listener) {
        this.mOnDownloadFailListerner = listener;
    }

    /**
     * Saves the content of url as dir/fileName. A response other than 200 or a broken transfer
     * removes the partial file, tells the fail listener and throws.
     */
    public void downloadFile(String url, String dir, String fileName) throws IOException {
        // The folder is created before connecting, so it stays in place even when the download
        // then fails.
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // A status other than 200, such as a redirect or 206, lands in the catch below, so the
            // fail listener fires and any file at target is deleted.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            // getContentLength is -1 when the server sends no length; the progress call then
            // passes current as the total, e.g. 16384 of 16384 after 16384 bytes.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            // FileOutputStream truncates an existing file of that name, so a repeat download
            // replaces it.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int current = 0;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    current += len;
                    if (mOnDownloadingListerner != null) {
                        mOnDownloadingListerner.onDownloading(current, total > 0 ? total : current);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            // The partial file is removed before the fail listener runs, and then the same
            // exception is rethrown to the caller.
            target.delete();
            if (mOnDownloadFailListerner != null) {
                mOnDownloadFailListerner.onDownLoadFail();
            }
            throw e;
        } finally {
            // conn is still null only when building the URL or opening the connection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only when the try ended without an exception, after disconnect has run.
        if (mOnDownloadOverListerner != null) {
            mOnDownloadOverListerner.onDownloadOver();
        }
    }
}
