/*
 * Carries one int, secondCountDown, which reads 0 when never assigned and has no setter here.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetOrderSecondCountDownResponse extends RequestReponse {

    private int secondCountDown;

    public int getSecondCountDown() {
        return secondCountDown;
    }
}
