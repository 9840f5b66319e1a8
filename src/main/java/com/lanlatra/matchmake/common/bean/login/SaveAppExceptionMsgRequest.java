/*
 * Request that reports an app exception to the saveAppExceptionMsg endpoint. It carries the user
 * token, device ID and model, network type, error message and app version. The class is marked for
 * encrypted requests, but only the token field carries EncryptField. Each field is set separately
 * through its setter before sending.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveAppExceptionMsgRequest extends IHttpRequest {
    @EncryptField
    private String userToken;// 用户唯一标识
    private String mobileUuid;// 标识用户唯一设备
    private String mobileModel;// 标识用户设备系统，IOS、Android
    /**
     * Preset to "2" in each new request, so a report raised in the app needs no setOperType call.
     */
    private String operType = "2";// 操作类型：1ker捕抓、2手机app捕抓
    private String mobileNetwork;// 获取用户手机网络类型（2G、3G、4G、Wifi）
    private String exceptionMsg;// 获取错误描述信息getMessage获得错误消息
    /**
     * Left null unless setVersion is called.
     */
    private String version;// 版本号

    public SaveAppExceptionMsgRequest() {
        // The endpoint is fixed in the constructor from WebUrl.WEB_BASE_ADDRESS plus the path.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_9/saveAppExceptionMsg.do";
    }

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

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getMobileNetwork() {
        return mobileNetwork;
    }

    public void setMobileNetwork(String mobileNetwork) {
        this.mobileNetwork = mobileNetwork;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
