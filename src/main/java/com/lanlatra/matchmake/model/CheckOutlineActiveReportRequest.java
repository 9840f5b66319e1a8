/*
 * Holds a reviewer's verdict on a user reported at an offline activity: the token, activity id,
 * reported user's id and a pass flag.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_12_5
 * <br/>
 * 参数字段：userToken、outlineActiveId、checkUserId、passFlag
 * <br/>
 * userToken：必填，登录成功后sso返回的UserToken
 * <br/>
 * outlineActiveId：必填，活动的id
 * <br/>
 * checkUserId：必填，被报告人id
 * <br/>
 * passFlag：必填，是否通过 1为通过 0为拉入黑名单
 *
 */
@EncryptRequest
public class CheckOutlineActiveReportRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String outlineActiveId;
    private String checkUserId;
    /**
     * A primitive, so it is always sent. An unset flag goes as 0, which by the field's documented
     * meaning blacklists the user rather than passing them; call setPassFlag(1) to pass.
     */
    private int passFlag;

    public CheckOutlineActiveReportRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/checkOutlineActiveReport.do" ;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setPassFlag(int passFlag) {
        this.passFlag = passFlag;
    }
}
