// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// The thumbnail is the image itself (no server makes one).
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailLocalPath;
    private String thumbnailUrl;
    private boolean sendOriginalImage;
    private int width;
    private int height;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
        thumbnailLocalPath = localUrl;
        thumbnailUrl = localUrl;
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Gives the image body's own status, which starts as SUCCESSED, because no thumbnail is ever
     * downloaded.
     */
    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        super.write(json);
        json.put("thumbLocal", thumbnailLocalPath);
        json.put("thumbUrl", thumbnailUrl);
        json.put("original", sendOriginalImage);
        json.put("width", width);
        json.put("height", height);
    }

    @Override
    void read(JSONObject json) {
        super.read(json);
        thumbnailLocalPath = json.optString("thumbLocal", null);
        thumbnailUrl = json.optString("thumbUrl", null);
        sendOriginalImage = json.optBoolean("original");
        width = json.optInt("width");
        height = json.optInt("height");
    }
}
