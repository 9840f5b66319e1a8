/*
 * Request for the saveUserAdvice.do feedback call. The constructor sets url under
 * WebUrl.WEB_BASE_ADDRESS. Callers fill device details (unique id, model, network), a QQ contact,
 * the problem type, pictures, the description and the app version. Every field has a getter and a
 * setter. Only mobileSys starts with a value; the rest start null.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 意见反馈
 */
@EncryptRequest
public class FeedbackRequest extends IHttpRequest {

    private static final String TAG = FeedbackRequest.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Every instance targets the same feedback endpoint.
     */
    public FeedbackRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_7/saveUserAdvice.do";
    }

    @EncryptField
    private String userToken;// 登陆授权码
    // 手机唯一识别码
    private String mobileUuid;//手机唯一标识
    // 机型
    private String mobileModel;
    // 操作系统
    private String mobileSys = "2";
    // 网络状况
    private String mobileNetwork;

    /**
     * The contact number is free text with no format check here.
     */
    private String qq;

    /*反馈类型*/
    private String problemModule;

    /*图片*/
    private String pic;
    // 详细描述
    private String content;
    // app版本
    private String appVersion;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public String getMobileUuid() {
        return mobileUuid;
    }

    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }


    /**
     * This returns "2" unless setMobileSys has replaced it, because the field is preset where it
     * is declared.
     */
    public String getMobileSys() {
        return mobileSys;
    }

    public void setMobileSys(String mobileSys) {
        this.mobileSys = mobileSys;
    }

    public String getMobileNetwork() {
        return mobileNetwork;
    }

    public void setMobileNetwork(String mobileNetwork) {
        this.mobileNetwork = mobileNetwork;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The picture reference is held as one String, so several pictures have to be packed into it
     * by the caller.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProblemModule() {
        return problemModule;
    }

    /**
     * The problem type is a String and is not checked against any fixed set here.
     */
    public void setProblemModule(String problemModule) {
        this.problemModule = problemModule;
    }
}
