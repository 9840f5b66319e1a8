/*
 * Adds no fields; it carries only what RequestReponse itself holds.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class MessageGameQuestionResponse extends RequestReponse {


    public MessageGameQuestionResponse() {
    }
}
