/*
 * Holds the web, image and file addresses the app builds links from, together with mutable OSS
 * credentials and bucket names. Defaults come from SharedPreferences or HttpManager when the class
 * is first loaded, and the setters then overwrite them in memory. The two production-bucket
 * setters also rebuild the file URL derived from their bucket.
 */
package com.lanlatra.matchmake.common.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.utils.Constant;

public class WebUrl {

    /**
     * Static fields initialise in textual order on first use of WebUrl. Reading HttpManager here
     * creates its singleton, and ZYApp.getInstance() must already be available.
     */
    public static String WEB_BASE_ADDRESS = getWebBaseAddress();
    public static String IMAGE_ADDRESS = HttpManager.getInstance().serverURL + "/app-api";

    /**
     * These read the built-in production bucket names until setProductBucket or
     * setProductBucketCommon replaces them.
     */
    public static String WEB_FileUrl = fileUrlOf(OSS.productBucket);
    public static String COMPANY_FILE_URL = fileUrlOf(CommonOSS.productBucketCommon);
    public static String WEB_ROOT_ADDRESS = getWebRootAddress();

    /**
     * Image host of an OSS bucket, for the two file URLs above and their bucket setters.
     */
    private static String fileUrlOf(String bucket) {
        return "http://" + bucket + ".img-cn-hangzhou.aliyuncs.com/";
    }

    public static String getWebRootAddress() {
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String root_address = sp.getString(Constant.Login.WEB_ROOT_ADDRESS, "");
        // An empty or missing stored value falls back to the server root plus /app-api/.
        if (TextUtils.isEmpty(root_address)) {
            root_address = HttpManager.getInstance().serverURL + "/app-api/";
        }
        return root_address;
    }

    public static String getWebBaseAddress() {
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String base_address = sp.getString(Constant.Login.WEB_BASE_ADDRESS, "");
        if (TextUtils.isEmpty(base_address)) {
            // Falls back to HttpManager's API base when nothing is stored.
            base_address = HttpManager.getInstance().baseURL;
        }
        return base_address;
    }

    /**
     * Changes only the in-memory value; the stored preference is untouched, so the next process
     * start reads the preference again.
     */
    public static void setWebRootAddress(String webRootAddress) {
        WEB_ROOT_ADDRESS = webRootAddress;
    }

    public static void setWebAddress(String webAddress) {
        WEB_BASE_ADDRESS = webAddress ;
    }

    /**
     * Each credential setter writes the same value into both OSS and CommonOSS, keeping the two
     * holders in step.
     */
    public static void setEndpoint(String point) {
        OSS.endpoint = point ;
        CommonOSS.endpoint = point ;
    }

    public static void setAccessKeyId(String keyId) {
        OSS.accessKeyId = keyId;
        CommonOSS.accessKeyId = keyId;
    }

    public static void setAccessKeySecret(String keySecret) {
        OSS.accessKeySecret =keySecret ;
        CommonOSS.accessKeySecret =keySecret ;
    }

    public static void setSecurityToken(String token) {
        OSS.securityToken = token ;
        CommonOSS.securityToken = token ;
    }

    public static void setExpiration(long expiration) {
        OSS.securityTokenExpiration = expiration ;
        CommonOSS.securityTokenExpiration = expiration ;

    }

    public static void setProductBucketCommon(String productBucketCommon) {
        CommonOSS.productBucketCommon = productBucketCommon ;
        COMPANY_FILE_URL = fileUrlOf(CommonOSS.productBucketCommon);
    }

    public static void setProductBucket(String productBucket) {
        OSS.productBucket = productBucket ;
        WEB_FileUrl = fileUrlOf(OSS.productBucket);
    }

    /**
     * The test-bucket setters change only the bucket name; no URL in this class is derived from a
     * test bucket.
     */
    public static void setTestBucketCommon(String testBucketCommon) {
        CommonOSS.testBucketCommon = testBucketCommon ;
    }

    public static void setTestBucket(String testBucket) {
        OSS.testBucket = testBucket;
    }


    /**
     * Static holders for the OSS client settings; the credentials start empty and are filled
     * through the WebUrl setters.
     */
    public static class OSS{
        public static String endpoint = "" ;
        public static String accessKeyId = "" ;
        public static String accessKeySecret = "" ;
        public static String securityToken = "" ;
        public static long securityTokenExpiration; //有效截止时间
        public static String productBucket = "example-app-zhengshi-bucket" ;
        public static String testBucket = "example-app-test-bucket" ;
    }

    public static class CommonOSS{
        public static String endpoint = "" ;
        public static String accessKeyId = "" ;
        public static String accessKeySecret = "" ;
        public static String securityToken = "" ;
        public static long securityTokenExpiration; //有效截止时间
        public static String productBucketCommon = "example-common-zhengshi-bucket" ;
        public static String testBucketCommon = "example-common-test-bucket" ;
    }

}
