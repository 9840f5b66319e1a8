/*
 * Request for user statistics: the constructor points the inherited url at WEB_BASE_ADDRESS plus
 * 5_00_1/getUserStatistics.do, and the token, its only field, is set afterwards.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserStatisticsRequest extends IHttpRequest {

    @EncryptField private String userToken;                    // 用户token

    public GetUserStatisticsRequest(){
        url= WebUrl.WEB_BASE_ADDRESS+"5_00_1/getUserStatistics.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
