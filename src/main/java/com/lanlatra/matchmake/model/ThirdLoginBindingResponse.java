/*
 * Carries the userToken returned by this call. The field has no setter, so it is filled by
 * reflection and is null until then.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class ThirdLoginBindingResponse extends RequestReponse {

    private String userToken;

    public ThirdLoginBindingResponse() {
    }

    public String getUserToken() {
        return userToken;
    }

}
