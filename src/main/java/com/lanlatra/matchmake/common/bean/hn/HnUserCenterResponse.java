/*
 * Reply carrying a user's point total as an int, which reads 0 until set, the same as a real zero
 * balance.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 用户中心积分
 */

public class HnUserCenterResponse extends RequestReponse {
    private int accumpoints;

    public int getAccumpoints() {
        return accumpoints;
    }

    public void setAccumpoints(int accumpoints) {
        this.accumpoints = accumpoints;
    }
}
