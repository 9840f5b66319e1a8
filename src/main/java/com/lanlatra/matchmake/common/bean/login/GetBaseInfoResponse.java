/*
 * Response bean adding string settings to RequestReponse's fields: a welcome background, HTTP and
 * file base URLs, a find-friend URL, an endpoint, an isSpringDay flag and a service chat ID.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetBaseInfoResponse extends RequestReponse {

    private String welcomeBg;
    private String httpUrl;
    /**
     * endPoint and httpZyFindFriendUrl have getters only, so just code that writes the fields
     * directly can fill them.
     */
    private String httpZyFindFriendUrl;
    /**
     * FileUrl and ZyKefuHxId start with a capital, so their setters assign without this. because
     * no parameter name clashes.
     */
    private String FileUrl;
    private String isSpringDay;
    private String endPoint;
    private String ZyKefuHxId;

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
