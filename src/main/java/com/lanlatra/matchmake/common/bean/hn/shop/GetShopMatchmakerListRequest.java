/*
 * Describes a paged call for the matchmakers attached to a shop. The caller sets the token and the
 * shop ID and may change the page number and size from their defaults.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetShopMatchmakerListRequest extends IHttpRequest {
    /**
     * The token is marked with EncryptField; the paging fields and shop ID are plain.
     */
    @EncryptField
    private String userToken;

    /**
     * An untouched request asks for page 1 with size 10. The setters accept any int, including
     * zero or negatives, without checks.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String shopId;

    public GetShopMatchmakerListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/getShopMatchmakerList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
