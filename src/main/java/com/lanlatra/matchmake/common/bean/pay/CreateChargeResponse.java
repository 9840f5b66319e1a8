package com.lanlatra.matchmake.common.bean.pay;

import com.google.gson.JsonObject;
import com.lanlatra.matchmake.bean.RequestReponse;

public class CreateChargeResponse extends RequestReponse {

    /**
     * charge : the charge object returned by the server, kept as raw JSON
     */

    private JsonObject charge;

    /**
     * Returns the raw Gson JsonObject. There is no setter, and the value is null when never
     * assigned.
     */
    public JsonObject getCharge() {
        return charge;
    }
}
