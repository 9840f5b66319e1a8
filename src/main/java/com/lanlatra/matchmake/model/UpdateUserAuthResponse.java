/*
 * Carries one String status from the server. It has no setter, so it is filled by reflection and
 * is null until then.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class UpdateUserAuthResponse extends RequestReponse {

    private String status;

    public UpdateUserAuthResponse() {
    }

    public String getStatus() {
        return status;
    }

}
