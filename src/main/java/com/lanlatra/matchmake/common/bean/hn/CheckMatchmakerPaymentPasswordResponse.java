/*
 * Response with one boolean, valid, readable through isValid, which stays false unless something
 * sets it.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

public class CheckMatchmakerPaymentPasswordResponse extends RequestReponse {

    private boolean valid;

    public CheckMatchmakerPaymentPasswordResponse() {
    }

    public boolean isValid() {
        return valid;
    }

}
