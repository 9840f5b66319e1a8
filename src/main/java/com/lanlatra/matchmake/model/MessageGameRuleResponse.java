package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class MessageGameRuleResponse extends RequestReponse {


    public MessageGameRuleResponse() {
    }
}
