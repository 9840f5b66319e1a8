/*
 * Describes the call that removes a saved package favorite. The caller sets the token and the
 * favorite's ID, and the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DelMatchmakerPackageFavoriteRequest extends IHttpRequest {
    /**
     * Write-only through this class: there is a setter but no getter for the token.
     */
    @EncryptField
    private String userToken;

    /**
     * Stored as given with no check; it is the only identifier this request carries.
     */
    private String packageFavoriteId;// 套餐收藏ID

    public DelMatchmakerPackageFavoriteRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/delMatchmakerPackageFavorite.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPackageFavoriteId() {
        return packageFavoriteId;
    }

    public void setPackageFavoriteId(String packageFavoriteId) {
        this.packageFavoriteId = packageFavoriteId;
    }
}
