package com.lanlatra.matchmake.utils.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.oss.PutObject;
import com.lanlatra.matchmake.utils.BoxUtil;

/**
 * 使用aliyunOSS sdk上传文件 (WebUrl.OSS), keyed by the user the new generation's login stores in BoxUtil.
 */
public class OssHelper {
    private final OSS oss;

    private OssHelper() {
        oss = client(WebUrl.OSS.endpoint);
    }

    /** An OSS client on the given endpoint, set up as both new helpers use it. */
    static OSS client(String endpoint) {
        //本地签名
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSLog.enableLog();

        return new OSSClient(ZYApp.getInstance(), endpoint, credentialProvider, conf);
    }

    public static OssHelper newInstance() {
        return new OssHelper();
    }

    /**
     * 上传文件 under "<userId>/<millis>/<imgType>".
     *
     * @param originalFilePath 原始文件路径
     * @param uploadListener   上传回调,不使用则为null即可
     */
    public void uploadFile(String originalFilePath, String imgType, PutObject.UploadListener uploadListener) {
        String uploadObject = BoxUtil.getInstance().getUserInfoBean().getUserId() + "/" + com.lanlatra.matchmake.common.util.oss.OssHelper.nextKeyTime() + "/" + imgType;

        // 从本地上传
        new PutObject(oss, WebUrl.OSS.testBucket, uploadObject, originalFilePath, uploadListener).asyncPutObjectFromLocalFile();
    }
}
