/*
 * Request saving a user's interests and hobbies: the constructor sets url to WEB_BASE_ADDRESS plus
 * 5_11_1/saveUserInterestHobby.do, and the caller fills in the token, a parent code and the chosen
 * codes and names.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserInterestHobbyRequest extends IHttpRequest {

    @EncryptField private String userToken;                    // 用户token
    private String parentCode;
    /**
     * Codes and names are each a single String, so several choices must already be combined into
     * one value before these setters are called; nothing here joins or splits them.
     */
    private String interestHobbyCodes;
    private String interestHobbyNames;

    public SaveUserInterestHobbyRequest(){
        url = WebUrl.WEB_BASE_ADDRESS+"5_11_1/saveUserInterestHobby.do";
    }


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getInterestHobbyCodes() {
        return interestHobbyCodes;
    }

    public void setInterestHobbyCodes(String interestHobbyCodes) {
        this.interestHobbyCodes = interestHobbyCodes;
    }

    public String getInterestHobbyNames() {
        return interestHobbyNames;
    }

    public void setInterestHobbyNames(String interestHobbyNames) {
        this.interestHobbyNames = interestHobbyNames;
    }
}
