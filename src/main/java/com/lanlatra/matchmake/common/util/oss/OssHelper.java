/*
 * Uploads a local file to OSS with a client built against WebUrl.OSS.endpoint, using the same key
 * pair and settings as CommonOssHelper. It also owns nextKeyTime, the shared source of unique
 * millisecond values used in object keys by both helpers. uploadFile reads the logged-in user,
 * builds a key from the user ID, nextKeyTime and an image type. It then starts an asynchronous
 * PutObject into WebUrl.OSS.testBucket.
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

import java.util.concurrent.atomic.AtomicLong;

/**
 * 使用aliyunOSS sdk上传文件
 *
 */
public class OssHelper {
    private OSS oss;

    private static final String TAG = OssHelper.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Last value handed out by nextKeyTime; static, so every caller in the process draws from one
     * sequence.
     */
    private static final AtomicLong LAST_KEY_TIME = new AtomicLong();

    /**
     * Returns max(now, last + 1), so values strictly increase even within one millisecond or if
     * the clock steps back. For example, with last 1000 and now 1000 it returns 1001, and with now
     * 1005 it returns 1005. If another thread changes the value between get and compareAndSet, the
     * loop retries with the fresh value.
     */
    public static long nextKeyTime() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = LAST_KEY_TIME.get();
            long next = Math.max(now, last + 1);
            if (LAST_KEY_TIME.compareAndSet(last, next))
                return next;
        }
    }

    private OssHelper() {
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
            OSSLog.enableLog();

            oss = new OSSClient(ZYApp.getInstance(), WebUrl.OSS.endpoint, credentialProvider, conf);
        }
    }

    /**
     * No caching: each call constructs a new helper and client.
     */
    public static OssHelper newInstance() {
        return new OssHelper();
    }


    /**
     * 上传文件
     *
     * @param originalFilePath 原始文件路径
     */
    public void uploadFile(String originalFilePath) {
        // Uses the type segment "img" and no listener, so the caller gets no callback.
        uploadFile(originalFilePath,"img", null);
    }

    /**
     * 上传文件
     *
     * @param originalFilePath 原始文件路径
     * @param uploadListener   上传回调,不使用则为null即可
     */
    public void uploadFile(String originalFilePath, String imgType, PutObject.UploadListener uploadListener) {
        UserInfoItem currentUserInfo = BaseInfo.getInstance().getmUserInfo();
        // Without a logged-in user nothing is uploaded and any listener is left uncalled.
        if (currentUserInfo == null)
            return;

        // Object key is "<userId>/<millis>/<imgType>", e.g. "42/1700000000000/img". nextKeyTime
        // keeps the millis part distinct between uploads.
        String uploadObject = currentUserInfo.getUserId() + "/" + nextKeyTime()  + "/"  + imgType;

        // 从本地上传
        PutObject putObject = new PutObject(oss, WebUrl.OSS.testBucket,
                uploadObject, originalFilePath, uploadListener);

        // Asynchronous; this method returns before the upload completes.
        putObject.asyncPutObjectFromLocalFile();
    }

}
