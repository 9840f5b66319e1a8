/*
 * Wraps one OSS upload. The constructor stores the client, bucket, object key, local path and
 * listener. asyncPutObjectFromLocalFile builds a PutObjectRequest from them and hands it to the
 * SDK's asynchronous put. The SDK then calls back with progress and with success or failure, and
 * each callback is forwarded to the listener when one was given. Calling the start method again
 * builds a new request and sends the same file to the same key once more.
 */
package com.lanlatra.matchmake.common.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lanlatra.matchmake.utils.Logs;

/**
 * Uploads one local file to an OSS bucket under an object key, reporting progress, success and
 * failure to the listener.
 */
public class PutObject {

    private static final String TAG = PutObject.class.getSimpleName();

    public interface UploadListener {
        void onUploadingListener(long currentSize, long totalSize);

        /**
         * @param uploadFilePath the local file that was sent
         * @param onServerName   the object key it is stored under
         */
        void onSuccessListener(String uploadFilePath, String onServerName);

        void onFailListener(String uploadFilePath);
    }

    private final OSS oss;
    private final String testBucket;
    /**
     * Object key inside the bucket; onSuccessListener reports this same value as the name on the
     * server.
     */
    private final String testObject;
    private final String uploadFilePath;
    private final UploadListener uploadListener;

    public PutObject(OSS client, String testBucket, String testObject, String uploadFilePath,
                     UploadListener uploadListener) {
        this.oss = client;
        this.testBucket = testBucket;
        this.testObject = testObject;
        this.uploadFilePath = uploadFilePath;
        this.uploadListener = uploadListener;
    }

    /**
     * Starts the upload in the background; the listener hears the outcome.
     */
    public void asyncPutObjectFromLocalFile() {
        PutObjectRequest put = new PutObjectRequest(testBucket, testObject, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (uploadListener != null) {
                    // Passes the SDK's byte counts straight through, for example 512000 of 2048000
                    // bytes sent.
                    uploadListener.onUploadingListener(currentSize, totalSize);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (uploadListener != null) {
                    // Reports the stored path and key rather than anything from the result, so the
                    // listener gets exactly what this object was built with.
                    uploadListener.onSuccessListener(uploadFilePath, testObject);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // Logs whichever exception is present, preferring the client-side one over the
                // service one with the server's raw reply; with neither, the log line ends after
                // "upload failed ".
                Logs.e(TAG, "upload failed " + (clientExcepion != null ? clientExcepion.getMessage()
                        : serviceException != null ? serviceException.getRawMessage() : ""));
                if (uploadListener != null) {
                    uploadListener.onFailListener(uploadFilePath);
                }
            }
        });
    }
}
