/*
 * Describes a goods-exchange call. The constructor fixes the endpoint from WebUrl.WEB_BASE_ADDRESS
 * plus a path, and callers then set the user token and goods ID before the request is used.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * Of the two fields, only userToken carries EncryptField; goodsId is a plain field under the
 * class-level EncryptRequest marking.
 */
@EncryptRequest
public class ExchangeGoodsRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /** 商品ID */
    private String goodsId;

    /**
     * Assigns the url field inherited from IHttpRequest, so every new instance starts out pointing
     * at the same exchange path.
     */
    public ExchangeGoodsRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/exchangeGoods.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
