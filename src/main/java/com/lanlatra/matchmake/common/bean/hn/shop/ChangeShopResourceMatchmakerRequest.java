/*
 * Describes the call that moves a shop resource to a different owner. The caller supplies the
 * token, the resource ID, the shop ID and the new owner's user ID, and the constructor fixes the
 * endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ChangeShopResourceMatchmakerRequest extends IHttpRequest {
    /**
     * Only this field carries EncryptField; the three ID fields are plain strings.
     */
    @EncryptField
    private String userToken;

    /**
     * The three IDs are independent setters with no checks here, so a missing one stays null and
     * nothing in this class requires them to be set together.
     */
    private String matchmakerShopResourceId;// 资源ID
    private String shopId;// 门店ID
    private String matchmakerId;// 资源要修改归属的匠师用户ID

    public ChangeShopResourceMatchmakerRequest() {
        // Uses the 5_10_3 path prefix, shared with the other shop favorite and resource requests
        // in this package.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/changeShopResourceMatchmaker.do";
    }

    public void setUserToken(String  userToken) {
        this.userToken = userToken;
    }
    public String getUserToken() {
        return userToken;
    }
    public String getMatchmakerShopResourceId() {
        return matchmakerShopResourceId;
    }

    public void setMatchmakerShopResourceId(String matchmakerShopResourceId) {
        this.matchmakerShopResourceId = matchmakerShopResourceId;
    }
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }
}
