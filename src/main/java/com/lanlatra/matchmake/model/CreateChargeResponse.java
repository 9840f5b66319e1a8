/*
 * Reply to the charge-creation call; it exposes the charge as an unparsed Gson JsonObject.
 */
package com.lanlatra.matchmake.model;

import com.google.gson.JsonObject;
import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 创建Charge
 */
public class CreateChargeResponse extends RequestReponse {

    /**
     * No method here assigns this, so it stays null unless it is filled from outside the class.
     */
    private JsonObject charge;

    public JsonObject getCharge() {
        return charge;
    }

}
