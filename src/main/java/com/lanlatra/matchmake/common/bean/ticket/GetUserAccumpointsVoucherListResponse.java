/*
 * Response that adds to RequestReponse one list of TicketInfo vouchers, read through
 * getVoucherList and null until assigned.
 */
package com.lanlatra.matchmake.common.bean.ticket;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetUserAccumpointsVoucherListResponse extends RequestReponse{

    private List<TicketInfo> voucherList;

    public List<TicketInfo> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<TicketInfo> voucherList) {
        this.voucherList = voucherList;
    }
}
