package com.lanlatra.matchmake.common.bean.hn;

import java.io.Serializable;

public class MatchmakerCustomerOrder implements Serializable {


    public MatchmakerCustomerOrder() {
    }
}
