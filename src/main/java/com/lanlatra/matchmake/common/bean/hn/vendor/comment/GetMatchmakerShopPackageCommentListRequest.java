/*
 * Paged list partner of GetMatchmakerShopPackageCommentCountRequest with the same four fields;
 * apart from the getMatchmakerShopPackageCommentList endpoint, extending IPageHttpRequest is the
 * only structural difference.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.IPageHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopPackageCommentListRequest extends IPageHttpRequest {
    @EncryptField
    private String userToken;

    private String shopId;

    private String packageId;

    private String commentLevel;

    /**
     * Changing this path alone would leave the count request on its own endpoint, so the two
     * shop-package requests would no longer address matching resources.
     */
    public GetMatchmakerShopPackageCommentListRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerShopPackageCommentList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }
}
