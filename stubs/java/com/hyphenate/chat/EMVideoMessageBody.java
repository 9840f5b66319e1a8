// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private String localThumb;
    private int length;

    /**
     * fileLength is ignored here; the SDK class keeps it as the file size.
     */
    public EMVideoMessageBody(String videoFilePath, String thumbPath, int timeLength, long fileLength) {
        super(videoFilePath == null ? null : new File(videoFilePath));
        localThumb = thumbPath;
        length = timeLength;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        super.write(json);
        json.put("thumb", localThumb);
        json.put("length", length);
    }

    @Override
    void read(JSONObject json) {
        super.read(json);
        localThumb = json.optString("thumb", null);
        length = json.optInt("length");
    }
}
