/*
 * Uploads a local file to OSS under the current user's ID, using a client this class builds
 * against WebUrl.CommonOSS.endpoint. The constructor creates an OSSClient from the access key pair
 * written there, with 15 second timeouts, at most 5 concurrent requests and 2 retries. uploadFile
 * reads the logged-in user from BaseInfo and builds the object key from OssHelper.nextKeyTime,
 * which it shares with OssHelper. It then hands the transfer to PutObject in testBucketCommon.
 * Results arrive only through the optional listener.
 */
package com.lanlatra.matchmake.common.util.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

/**
 * 使用aliyunOSS sdk上传文件
 *
 */
public class CommonOssHelper {
    private OSS oss;

    private static final String TAG = CommonOssHelper.class.getSimpleName();
    private static final boolean DEBUG = true;


    private CommonOssHelper() {
        //本地签名
        if (oss == null) {
            String AccessKeyId = "YOUR_ACCESS_KEY_ID";
            String AccessKeySecret = "YOUR_ACCESS_KEY_SECRET";
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AccessKeyId, AccessKeySecret);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            // Turns on the SDK's log output for the whole process, not just this client.
            OSSLog.enableLog();

            oss = new OSSClient(ZYApp.getInstance(),
                    WebUrl.CommonOSS.endpoint, credentialProvider, conf);
        }
    }

    /**
     * Each call builds a new helper and a new OSSClient; nothing is cached between calls.
     */
    public static CommonOssHelper newInstance() {
        return new CommonOssHelper();
    }


    /**
     * 上传文件
     *
     * @param originalFilePath 原始文件路径
     */
    public void uploadFile(String originalFilePath) {
        // With a null listener the caller gets no success or failure callback.
        uploadFile(originalFilePath, null);
    }

    /**
     * 上传文件
     *
     * @param originalFilePath 原始文件路径
     * @param uploadListener   上传回调,不使用则为null即可
     */
    public void uploadFile(String originalFilePath, PutObject.UploadListener uploadListener) {
        UserInfoItem currentUserInfo = BaseInfo.getInstance().getmUserInfo();
        // With no logged-in user the upload is skipped silently and the listener is never called.
        if (currentUserInfo == null) {
            return;
        }
        // Object key is "<userId>/<millis>", e.g. user 42 at 1700000000000 gives
        // "42/1700000000000". OssHelper.nextKeyTime keeps the millis part distinct between uploads.
        String uploadObject = currentUserInfo.getUserId() + "/" + OssHelper.nextKeyTime();

        // 从本地上传
        PutObject putObject = new PutObject(oss, WebUrl.CommonOSS.testBucketCommon,
                uploadObject, originalFilePath, uploadListener);

        // Returns before the transfer finishes; completion is reported only through the listener
        // passed to PutObject.
        putObject.asyncPutObjectFromLocalFile();
    }

}
