package com.lanlatra.matchmake.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.oss.PutObject;
import com.lanlatra.matchmake.utils.BoxUtil;

/**
 * 使用aliyunOSS sdk上传文件 (WebUrl.CommonOSS), keyed by the user the new generation's login stores in BoxUtil.
 */
public class CommonOssHelper {
    private final OSS oss;

    private CommonOssHelper() {
        oss = OssHelper.client(WebUrl.CommonOSS.endpoint);
    }

    public static CommonOssHelper newInstance() {
        return new CommonOssHelper();
    }

    /**
     * 上传文件 under "<userId>/<millis>".
     *
     * @param originalFilePath 原始文件路径
     * @param uploadListener   上传回调,不使用则为null即可
     */
    public void uploadFile(String originalFilePath, PutObject.UploadListener uploadListener) {
        String uploadObject = BoxUtil.getInstance().getUserInfoBean().getUserId() + "/" + com.lanlatra.matchmake.common.util.oss.OssHelper.nextKeyTime();

        // 从本地上传
        new PutObject(oss, WebUrl.CommonOSS.testBucketCommon, uploadObject, originalFilePath, uploadListener).asyncPutObjectFromLocalFile();
    }
}
