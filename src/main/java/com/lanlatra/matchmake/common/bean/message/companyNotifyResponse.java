/*
 * Response carrying a list of Notice items on top of RequestReponse. getNoticeList returns the
 * stored list itself, which is null if never filled.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class companyNotifyResponse extends RequestReponse {

    private List<Notice> noticeList;

    public companyNotifyResponse() {
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

}
