/*
 * Reply to the payment channel request, carrying the channels as an ArrayList of PayTypeItem that
 * is null until set.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.PayTypeItem;

import java.util.ArrayList;

/**
 * 支付方式列表获取
 */

public class GetPaymentChannelListResponse extends RequestReponse{
    private static final boolean DEBUG = true;

    /**
     * getSimpleName yields the bare class name, GetPaymentChannelListResponse, without the
     * package, and it follows any rename of the class.
     */
    private static final String TAG = GetPaymentChannelListResponse.class.getSimpleName();

    private ArrayList<PayTypeItem> paymentChannelList;

    public ArrayList<PayTypeItem> getPaymentChannelList() {
        return paymentChannelList;
    }

    public void setPaymentChannelList(ArrayList<PayTypeItem> paymentChannelList) {
        this.paymentChannelList = paymentChannelList;
    }
}
