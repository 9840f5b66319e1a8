/*
 * Sends a phone number to the code endpoint. phone has no setter, so the no-argument constructor
 * leaves it null.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

public class CodeRequest extends IHttpRequest {
    private String phone;


    public CodeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/code.do";
    }

    public CodeRequest(String phone) {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/code.do";
        this.phone = phone;
    }
}
