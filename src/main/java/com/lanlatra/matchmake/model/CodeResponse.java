/*
 * Carries the code field returned by the verification-code call.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class CodeResponse extends RequestReponse {
    private String code;

    public String getCode() {
        return code;
    }
}
