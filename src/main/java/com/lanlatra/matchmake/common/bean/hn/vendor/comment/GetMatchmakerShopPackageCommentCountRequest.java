/*
 * Comment count request scoped by shopId and packageId instead of matchmaker ids, plus userToken
 * and commentLevel; the constructor sets the getMatchmakerShopPackageCommentCount endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopPackageCommentCountRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * shopId and packageId are independent Strings with no check that they belong together; both
     * stay null unless set.
     */
    private String shopId;

    private String packageId;

    private String commentLevel;

    public GetMatchmakerShopPackageCommentCountRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerShopPackageCommentCount.do";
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
