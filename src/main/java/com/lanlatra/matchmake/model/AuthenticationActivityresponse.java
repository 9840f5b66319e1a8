/*
 * Holds a reply with a business id, a list of messages, a result and a verify token. The fields
 * are private and have only getters, so they can be filled only by reflection-based parsing or
 * Java deserialization; an absent field reads as null.
 */
package com.lanlatra.matchmake.model;

import java.io.Serializable;
import java.util.List;

public class AuthenticationActivityresponse implements Serializable {

    private String bizId;
    private List<String> message;
    private String result;
    private String verifyToken;

    public AuthenticationActivityresponse() {
    }

    public String getBizId() {
        return bizId;
    }

    public List<String> getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

}
