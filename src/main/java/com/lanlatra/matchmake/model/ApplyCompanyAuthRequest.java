/*
 * Collects an applicant's details for company authentication: auth type, company id and name,
 * credentials, department, real name, sex, telephone, company email and the token. The constructor
 * fixes the endpoint under WebUrl.WEB_BASE_ADDRESS. Each field has only a setter, and every value
 * is a String stored exactly as passed, with no checks.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class ApplyCompanyAuthRequest extends IHttpRequest {

    private String authType;
    private String companyId;
    private String companyName;
    private String credentials;
    private String departmentName;
    private String realName;
    private String sex;
    private String telephone;
    @EncryptField
    private String userToken;
    private String companyEmail;

    public ApplyCompanyAuthRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/applyCompanyAuth.do";
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

}
