/*
 * Requests base settings from the endpoint fixed in the constructor. Unlike its neighbours, it has
 * no token and no encryption marker, so every field goes out as a plain parameter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

/**
 * 获取网站基本信息 (服务器地址、OSS 配置、欢迎页等), phoneSys 为手机系统, 安卓为 "1"
 */
public class GetBaseInfoRequest extends IHttpRequest {

    private String phoneSys;
    private String provinceCode;
    private String latitude;
    private String longitude;

    public GetBaseInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/getBaseInfo.do";
    }

    public GetBaseInfoRequest(String phoneSys) {
        // Chains to the no-arg constructor first, so url is set before phoneSys is stored.
        this();
        this.phoneSys = phoneSys;
    }

    public void setPhoneSys(String phoneSys) {
        this.phoneSys = phoneSys;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
