/*
 * Extends RequestReponse with a read-only int errorCode, which stays 0 unless filled from outside
 * this class.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.bean.RequestReponse;

public class ExchangeGoodsResponse extends RequestReponse {

    private int errorCode;

    public ExchangeGoodsResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

}
