// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// There is no file server: a sent file keeps its local path, which doubles as its remote url.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    String fileName;
    String localUrl;
    String remoteUrl;
    EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    public EMFileMessageBody(String localPath) {
        this(localPath == null ? null : new File(localPath));
    }

    public EMFileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            remoteUrl = localUrl;
            fileName = file.getName();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    @Override
    void write(JSONObject json) throws JSONException {
        json.put("fileName", fileName);
        json.put("localUrl", localUrl);
        json.put("remoteUrl", remoteUrl);
    }

    void read(JSONObject json) {
        fileName = json.optString("fileName", null);
        localUrl = json.optString("localUrl", null);
        remoteUrl = json.optString("remoteUrl", null);
    }
}
