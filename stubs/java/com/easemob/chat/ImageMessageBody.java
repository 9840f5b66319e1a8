// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
// There is no file server: the local path doubles as the remote and thumbnail url.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private String localUrl;
    private String remoteUrl;
    private String thumbnailUrl;
    private String secret = "";

    public ImageMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            remoteUrl = localUrl;
            thumbnailUrl = localUrl;
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.put("localUrl", localUrl);
        json.put("remoteUrl", remoteUrl);
        json.put("thumbnailUrl", thumbnailUrl);
    }

    void read(JSONObject json) {
        localUrl = json.optString("localUrl", null);
        remoteUrl = json.optString("remoteUrl", null);
        thumbnailUrl = json.optString("thumbnailUrl", null);
    }
}
