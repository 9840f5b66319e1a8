package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SubmitUserRewardOrderResponse extends RequestReponse {

    private String order;

    public SubmitUserRewardOrderResponse() {
    }

    public String getOrder() {
        return order;
    }

}
