/*
 * Request that saves a matchmaker package as a favourite at the 5_10_0
 * saveMatchmakerPackageFavorite.do path, carrying package, shop and user ids plus a user token.
 * All four fields are set-only. Only userToken carries @EncryptField, so userId sits unmarked
 * beside it.
 */
package com.lanlatra.matchmake.common.bean.hn.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SaveMatchmakerPackageFavoriteRequest extends IHttpRequest {

    private String packageId;
    private String shopId;
    private String userId;
    @EncryptField
    private String userToken;

    public SaveMatchmakerPackageFavoriteRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/saveMatchmakerPackageFavorite.do";
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
