/*
 * Builds a request to updateUserMakeFriendStatus.do that changes another user's friend status
 * within a company.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserMakeFriendStatusRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String companyId;

    private String operatedUserId;//	是	被操作用户ID

    /**
     * Filled by the field initializer when the object is built, from the real name in BoxUtil's
     * current user info bean. Having no setter, it stays fixed, and construction needs that bean
     * to be present.
     */
    private String managerName = BoxUtil.getInstance().getUserInfoBean().getRealName();//	管理员姓名

    /**
     * Defaults to 0, the apply state, when the setter is never called.
     */
    private int makeFriendStatus;//	加好友状态(0:申请 1:通过)

    public UpdateUserMakeFriendStatusRequest() {
        super();
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/updateUserMakeFriendStatus.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setOperatedUserId(String operatedUserId) {
        this.operatedUserId = operatedUserId;
    }

    public void setMakeFriendStatus(int makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }
}
