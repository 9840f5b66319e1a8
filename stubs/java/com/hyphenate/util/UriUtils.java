// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
package com.hyphenate.util;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    /** A content: or file: uri as given; a plain path as a file uri. */
    public static Uri getLocalUriFromString(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.startsWith("content") || url.startsWith("file")) {
            return Uri.parse(url);
        }
        return Uri.fromFile(new File(url));
    }
}
