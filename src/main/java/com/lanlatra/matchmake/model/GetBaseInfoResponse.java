/*
 * Holds site-wide settings returned by the server: an access key pair, production and test bucket
 * names, an endpoint, a welcome background, HTTP and file base addresses, a service account id, a
 * friend-finding address, a video time limit and the isSpringDay switch. Every value is a String,
 * so any number or flag has to be parsed by whoever reads it. Some fields have setters and some do
 * not.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 获取网站基本信息
 */
public class GetBaseInfoResponse extends RequestReponse {

    /**
     * The key id and secret both have getters and setters, so callers can overwrite what the
     * server sent.
     */
    private String accessKeyId;
    private String accessKeySecret;

    /**
     * The production and test bucket names are held side by side; nothing here chooses between
     * them, so the caller must pick one.
     */
    private String productBucket;//正式
    private String testBucket;//测试

    /**
     * The common-bucket variants follow the same production/test split and have getters only.
     */
    private String productBucketCommon;
    private String testBucketCommon;

    private String endPoint;

    private String welcomeBg;

    private String httpUrl;

    /**
     * This field's name starts with a capital letter, and setFileUrl assigns it directly.
     */
    private String FileUrl;

    /**
     * This is held as a String with a getter and a setter like the other address fields.
     */
    private String ZyKefuHxId;// 自由客服账号id

    private String httpZyFindFriendUrl;


    /**
     * The video time limit is a String, so any numeric limit has to be parsed by the caller.
     */
    private String videoTimeLimit;//视频时间限制

    public String getVideoTimeLimit() {
        return videoTimeLimit;
    }

    //春节海报显示开关
    private String isSpringDay;

    public String getProductBucket() {
        return productBucket;
    }

    public String getTestBucket() {
        return testBucket;
    }

    public String getProductBucketCommon() {
        return productBucketCommon;
    }

    public String getTestBucketCommon() {
        return testBucketCommon;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getWelcomeBg() {
        return welcomeBg;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setWelcomeBg(String welcomeBg) {
        this.welcomeBg = welcomeBg;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getHttpZyFindFriendUrl() {
        return httpZyFindFriendUrl;
    }

    /**
     * This returns the raw String, not a boolean; callers compare its text themselves.
     */
    public String getIsSpringDay() {
        return isSpringDay;
    }

    public void setIsSpringDay(String isSpringDay) {
        this.isSpringDay = isSpringDay;
    }

    public String getZyKefuHxId() {
        return ZyKefuHxId;
    }

    public void setZyKefuHxId(String zyKefuHxId) {
        ZyKefuHxId = zyKefuHxId;
    }

}
