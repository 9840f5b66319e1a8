/*
 * Gunzips a byte array and reads the result as text, returning null when decompression fails.
 */
package com.lanlatra.matchmake.common.util.http;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GZipHelper {
    private static final String TAG = GZipHelper.class.getSimpleName();
    private static final boolean DEBUG = true;

    public static String decode(byte[] body) {
        String firstStr = null;
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(new ByteArrayInputStream(body));
            // Bytes are decoded with the platform default charset.
            InputStreamReader isr = new InputStreamReader(gunzip);
            BufferedReader br = new BufferedReader(isr);
            firstStr = "";

            String lineNew = null;
            // readLine strips line endings, so the lines are joined without separators: "a\nb"
            // comes back as "ab".
            while (null!=(lineNew = br.readLine())) {
                firstStr = firstStr + lineNew;
            }
            isr.close();
            br.close();
            gunzip.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including the one thrown for an empty or non-gzip body, makes the
            // method return null rather than partial text.
            firstStr = null;
        } finally {
            // This close still runs when an exception skipped the closes above.
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return firstStr;
    }


}
